/*
 * Cocos2d-x game activity that hands its lifecycle and input events to the shared static xfxsdk
 * state. It calls init after the base onCreate and forwards activity results to the plugin. Back
 * presses either close the open web view through JsHelper or start the plugin's exit flow. The web
 * view and plugin fields are read fresh on each event.
 */
package org.renvora.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.renvora.sdk.Helper.JsHelper;

public class GameActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity's setup, including the frame layout
        // returned by getLayout, already exists.
        xfxsdk.init(this);
    }

    public ViewGroup getLayout() {
        return mFrameLayout;
    }

    public void setOrientation(int orientation) {
        // Only records the value in the shared static field; this method does not change this
        // activity's orientation.
        xfxsdk.SCREEN_ORIENTATION = orientation;
    }

    @Override
    public void onBackPressed() {
        Log.v("xfxsdk","onBackPressed");
        // An open web view takes priority, so back closes it instead of exiting; with neither a
        // web view nor a plugin, back does nothing.
        if (xfxsdk.webView == null) {
            if (xfxsdk.plugin != null) {
                xfxsdk.plugin.onExit();
            }
        }else {
            new JsHelper().closeWebView();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.v("xfxsdk","dispatchKeyEvent:"+event.getKeyCode());
        if (xfxsdk.webView == null) {
            // Back is consumed for every action, so default back handling never runs without a web
            // view; the exit flow runs on key up only, once per press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (xfxsdk.plugin != null) {
                        Log.v("xfxsdk","调用plugin onexit");
                        xfxsdk.plugin.onExit();
                    }
                    else{
                        Log.v("xfxsdk","没有调用任何插件");
                    }
                }
                return true;
            }
        }else{
            // Back is consumed here too and closes the web view on key up only; every non-back key
            // reaches the base dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    new JsHelper().closeWebView();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plugin sees each result after the base class has handled it; with no plugin, only
        // the base handling runs.
        if (xfxsdk.plugin!= null){
            xfxsdk.plugin.onActivityResult(requestCode, resultCode,data);
        }
    }

}
