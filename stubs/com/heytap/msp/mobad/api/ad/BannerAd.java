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

    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    listener.onAdFailed(ERROR_NO_POS_ID, NO_POS_ID);
                } else {
                    listener.onAdReady();
                }
            }
        });
    }
}
