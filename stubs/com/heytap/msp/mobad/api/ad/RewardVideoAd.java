// Stand-in for the heytap ad SDK: a loaded video is ready until shown;
// showing it plays it through at once: start, reward, complete, close.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StandInAd {
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        load();
    }

    @Override
    void loaded() {
        ready = true;
        listener.onAdSuccess();
    }

    @Override
    void failed(int code, String msg) {
        listener.onAdFailed(code, msg);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onReward();
                listener.onVideoPlayComplete();
                listener.onVideoPlayClose(0);
            }
        });
    }
}
