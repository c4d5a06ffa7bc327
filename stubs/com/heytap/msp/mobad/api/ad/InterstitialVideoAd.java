// Stand-in for the heytap ad SDK: an interstitial video that is logged when shown.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends StandInAd {
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        listener.onAdReady();
    }

    @Override
    void failed(int code, String msg) {
        listener.onAdFailed(code, msg);
    }

    /**
     * Plays no video: posts only onAdShow, never the completion or close the real SDK reports.
     */
    public void showAd() {
        Log.i("InterstitialVideoAd", "showAd " + posId);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
