// Stand-in for the heytap ad SDK.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long clickTime);

    void onVideoPlayComplete();

    void onVideoPlayError(String errorMsg);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onVideoPlayClose(long playedTime);

    void onVideoPlayStart();

    void onReward(Object... objects);
}
