// Part of the heytap ad SDK stand-in (not the SDK): what its ads share. Callbacks arrive on the
// main thread, never inside the call that asked for them, and none once the ad is destroyed.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

abstract class StandInAd {
    static final int ERROR_NO_POS_ID = 1;
    static final String NO_POS_ID = "empty position id";

    final String posId;
    private boolean destroyed;

    StandInAd(String posId) {
        this.posId = posId;
    }

    void post(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.run();
            }
        });
    }

    // Reports the load on the main thread: failed when the position id is empty, else loaded.
    void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (posId.isEmpty()) {
                    failed(ERROR_NO_POS_ID, NO_POS_ID);
                } else {
                    loaded();
                }
            }
        });
    }

    abstract void loaded();

    abstract void failed(int code, String msg);

    public void destroyAd() {
        destroyed = true;
    }

    // A plain ad view of one solid colour; a width of 0 fills the parent.
    static View placeholder(Context context, int color, int widthInDp, int heightInDp) {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthInDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (widthInDp * density),
                (int) (heightInDp * density)));
        return view;
    }
}
