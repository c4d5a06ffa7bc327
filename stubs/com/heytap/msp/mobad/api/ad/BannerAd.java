// Stand-in for the heytap ad SDK: a banner whose view is a solid blue strip.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Context context, String posId) {
        super(posId);
        adView = placeholder(context, Color.rgb(33, 150, 243), 0, 50);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Fetches no ad, unlike the real SDK; only an empty position id fails.
     */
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
}
