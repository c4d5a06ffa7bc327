package org.renvora.sdk.Helper;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.renvora.sdk.xfxsdk;

public class JsHelper {
    // Closes the open web view: removes it from its parent and destroys it.
    public void closeWebView() {
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = xfxsdk.webView;
                xfxsdk.webView = null;
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        });
    }
}
