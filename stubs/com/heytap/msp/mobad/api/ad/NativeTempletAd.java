// Stand-in for the heytap ad SDK: a load reports one template ad whose view
// is a solid orange block of the asked size.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

public class NativeTempletAd extends StandInAd {
    private final Context context;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        super(posId);
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void loaded() {
        final View adView = placeholder(context, Color.rgb(255, 152, 0), size.widthInDp, size.heightInDp);
        listener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new INativeTempletAdView() {
            @Override
            public View getAdView() {
                return adView;
            }

            // Does nothing here, so onRenderSuccess and onRenderFailed never arrive; the real SDK
            // reports rendering through them.
            @Override
            public void render() {
            }

            @Override
            public void destroy() {
            }
        }));
    }

    @Override
    void failed(int code, String msg) {
        listener.onAdFailed(new NativeAdError(code, msg));
    }
}
