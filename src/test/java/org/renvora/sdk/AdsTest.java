/*
 * Each test builds a fresh GameActivity, then drives xfxsdk.plugin's show and close methods. It
 * drains the main looper with idle() so queued ad work runs before checking. Results are read from
 * the native and banner layouts' visibility and children, and from Robolectric's ShadowLog. Log
 * entries under fixed tags count interstitial shows and reward grants. Position ids come from the
 * meta-data Bundle returned by metaData().
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.renvora.sdk.GameActivityStartTest.logged;
import static org.renvora.sdk.GameActivityStartTest.metaData;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Native ad, banner, interstitial and reward video, called as the game calls them.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs every task pending on the main looper, so results delivered through it are visible to
     * the asserts that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every log entry under the bridge tag, so each entry there is taken as one granted
     * reward.
     */
    private static int rewardsGranted() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size();
    }

    @Test
    public void nativeAdFillsBottomLayoutAndShowsAndHides() {
        Robolectric.buildActivity(GameActivity.class).setup();
        ViewGroup bottomLayout = xfxsdk.plugin.bottomLayout;

        xfxsdk.plugin.showNative("", false);
        idle();
        assertEquals(View.VISIBLE, bottomLayout.getVisibility());
        // A positive height shows the ad view was laid out, not merely added.
        assertTrue(bottomLayout.getChildAt(0).getHeight() > 0);

        // Closing takes effect at once, with no idle needed before the check.
        xfxsdk.plugin.closeNative();
        assertEquals(View.GONE, bottomLayout.getVisibility());
    }

    @Test
    public void noNativeLoadWithoutNativePosId() {
        // Removed before setup so the activity starts without a native position id.
        metaData().remove("_nativePosId");
        Robolectric.buildActivity(GameActivity.class).setup();

        ViewGroup bottomLayout = xfxsdk.plugin.bottomLayout;
        // Only the NativeAdvanceContainer stays in the layout; nothing else is added at setup.
        assertEquals(1, bottomLayout.getChildCount());
        assertTrue(bottomLayout.getChildAt(0) instanceof NativeAdvanceContainer);
    }

    @Test
    public void bannerShowsInBannerLayoutAndHides() {
        Robolectric.buildActivity(GameActivity.class).setup();
        ViewGroup bannerLayout = xfxsdk.plugin.bannerLayout;

        xfxsdk.plugin.showBanner("", false);
        idle();
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        assertEquals(1, bannerLayout.getChildCount());
        assertTrue(bannerLayout.getChildAt(0).getHeight() > 0);
        assertTrue(logged("xfxsdk", "Banner 广告加载成功"));

        xfxsdk.plugin.closeBanner();
        assertEquals(View.GONE, bannerLayout.getVisibility());
    }

    @Test
    public void interstitialShowsOnceWithinCooldown() {
        Robolectric.buildActivity(GameActivity.class).setup();

        xfxsdk.plugin.showInterstitial("");
        idle();
        xfxsdk.plugin.showInterstitial("");
        idle();
        // Only one entry is logged, so the second call inside the cooldown showed nothing.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialVideoAd").size());
    }

    @Test
    public void rewardIsGrantedAndNextVideoLoadsAfterClose() {
        Robolectric.buildActivity(GameActivity.class).setup();

        xfxsdk.plugin.showReward("");
        idle();
        // The grant is seen as a call to xfxsdk.verifyRewardAd() through the bridge tag.
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "xfxsdk.verifyRewardAd()"));
        assertEquals(1, rewardsGranted());

        xfxsdk.plugin.showReward("");
        // No video is ready until the one loaded after this show's close.
        xfxsdk.plugin.showReward("");
        idle();
        // Of the two shows since the last idle, only one grants a reward, so the count goes from 1
        // to 2, not 3.
        assertEquals(2, rewardsGranted());
    }

    @Test
    public void failedLoadsRetryUntilOneSucceeds() throws InterruptedException {
        Bundle metaData = metaData();
        // Empty position ids make the first banner, interstitial and reward loads fail.
        metaData.putString("_bannerPosId", "");
        metaData.putString("_interstitialPosId", "");
        metaData.putString("_rewardPosId", "");
        Robolectric.buildActivity(GameActivity.class).setup();
        xfxsdk.plugin.showBanner("", false);
        xfxsdk.plugin.showInterstitial("");
        idle();
        xfxsdk.plugin.showReward("");
        idle();
        // The reward video never loaded, so showing it granted nothing.
        assertEquals(0, rewardsGranted());

        // Ids are restored only after the failed loads, so only the retries can succeed.
        metaData.putString("_bannerPosId", "banner");
        metaData.putString("_interstitialPosId", "interstitial");
        metaData.putString("_rewardPosId", "reward");
        // Banner retries after 3 s, interstitial and reward video after 5 s.
        Thread.sleep(6000);
        // The real-time sleep lets the retry delays pass; idle then runs what is queued on the
        // main looper.
        idle();
        assertTrue(logged("xfxsdk", "Banner 广告加载成功"));
        // A failed interstitial load started no cooldown: the retry shows it.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialVideoAd").size());
        // The retried reward video is now ready, so this show grants exactly one reward.
        xfxsdk.plugin.showReward("");
        idle();
        assertEquals(1, rewardsGranted());
    }
}
