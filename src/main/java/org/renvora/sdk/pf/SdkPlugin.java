/*
 * Abstract base for an ad platform's plugin: xfxsdk.init creates one concrete subclass and calls
 * its init, and the game then drives ads through the show and close methods. Subclasses call
 * insertNativeLayout to add two empty full-width frames at the bottom of the game layout, one for
 * native ads and one for banners, and toggle them with the show and hide helpers. Both layout
 * fields are null until insertNativeLayout runs, so the helpers must not be called before it.
 */
package org.renvora.sdk.pf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.renvora.sdk.xfxsdk;

public abstract class SdkPlugin {
    public ViewGroup bottomLayout;
    public ViewGroup bannerLayout;

    public abstract void init();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void showNativeImageText(String posId, Boolean isCached);

    public abstract void showNativeVideo(String posId, Boolean isCached);

    public abstract void showNative(String posId, Boolean isCached);

    public abstract void closeNative();

    public abstract void showBanner(String posId, Boolean isCached);

    public abstract void closeBanner();

    public abstract void showAllScreenVideo(String posId);

    public abstract void showInterstitial(String posId);

    public abstract void showReward(String posId);

    public abstract void onExit();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Adds the native (bottom) and banner layouts at the bottom of the game layout.
    protected void insertNativeLayout() {
        // The banner frame is added second, so where both frames are visible at the same bottom
        // edge, the banner is drawn above the native frame.
        bottomLayout = addBottomLayout();
        bannerLayout = addBottomLayout();
    }

    private ViewGroup addBottomLayout() {
        FrameLayout layout = new FrameLayout(xfxsdk.getContext());
        // MATCH_PARENT width, WRAP_CONTENT height and Gravity.BOTTOM pin the frame to the layout's
        // bottom edge. Its height follows whatever ad view is put in it, so it is zero while
        // empty.
        xfxsdk.getContext().getLayout().addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return layout;
    }

    // The game calls these from other threads, so visibility is set on the UI thread.
    protected void showBottomLayout() {
        setVisibility(bottomLayout, View.VISIBLE);
    }

    protected void hideBottomLayout() {
        setVisibility(bottomLayout, View.GONE);
    }

    protected void showBannerLayout() {
        setVisibility(bannerLayout, View.VISIBLE);
    }

    protected void hideBannerLayout() {
        setVisibility(bannerLayout, View.GONE);
    }

    /**
     * The change is posted through runOnUiThread. Called from another thread, it applies only once
     * the UI thread runs the task; called on the UI thread, it applies at once.
     */
    private void setVisibility(final View layout, final int visibility) {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(visibility);
            }
        });
    }
}
