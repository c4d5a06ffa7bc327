/*
 * Robolectric tests of launch: starting GameActivity should make it the SDK's context, install the
 * platform plugin, add both bottom frames to the game layout and load ads. The class also provides
 * helpers that the other test classes import. metaData returns the bundle the SDK reads, so a test
 * can edit it before launch. logged searches ShadowLog for an exact message under a tag.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.oppo.Plugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: launching GameActivity sets up the SDK, its plugin and its ads.
@RunWith(RobolectricTestRunner.class)
public class GameActivityStartTest {
    // The manifest's meta-data, as the package manager hands it to the SDK.
    static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
    }

    /**
     * Only an exact, whole-message match counts; a message that merely contains the text does not.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }

    @Test
    public void startSetsUpSdkAndLoadsAds() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        assertSame(activity, xfxsdk.getContext());
        assertTrue(xfxsdk.plugin instanceof Plugin);
        ViewGroup bottomLayout = xfxsdk.plugin.bottomLayout;
        assertSame(activity.getLayout(), bottomLayout.getParent());
        assertSame(activity.getLayout(), xfxsdk.plugin.bannerLayout.getParent());
        // The native frame starts hidden, even with an ad loaded in it, until the game calls
        // showNative.
        assertEquals(View.GONE, bottomLayout.getVisibility());
        // The native template ad's view replaced the inflated container.
        assertEquals(1, bottomLayout.getChildCount());
        assertFalse(bottomLayout.getChildAt(0) instanceof NativeAdvanceContainer);
        assertTrue(logged("xfxsdk", "RewardVideoAd, onAdSuccess"));
    }

    @Test
    public void failedAdSdkInitCreatesNoAds() {
        // With an empty app id, the ad SDK's init fails. No ads are then created: the native frame
        // has no child and no reward ad is made.
        metaData().putString("_appid", "");
        Robolectric.buildActivity(GameActivity.class).setup();

        assertEquals(0, xfxsdk.plugin.bottomLayout.getChildCount());
        assertFalse(logged("xfxsdk", "createRewardAd"));
        // With no reward ad created, showReward must return without throwing, or the test fails.
        xfxsdk.plugin.showReward("");
    }
}
