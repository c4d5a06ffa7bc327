/*
 * Static state shared across the SDK: init stores the activity, then creates and initialises the
 * ad plugin. Until init runs, getContext and plugin return null.
 */
package org.renvora.sdk;

import android.webkit.WebView;

import org.renvora.oppo.Plugin;
import org.renvora.sdk.pf.SdkPlugin;

public class xfxsdk {
    public static int SCREEN_ORIENTATION;
    // The open web view, null when none is open.
    public static WebView webView;
    public static SdkPlugin plugin;
    private static GameActivity context;

    public static GameActivity getContext() {
        return context;
    }

    public static void init(GameActivity activity) {
        context = activity;
        plugin = new Plugin();
        plugin.init();
    }
}
