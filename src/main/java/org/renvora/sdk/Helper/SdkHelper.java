package org.renvora.sdk.Helper;

import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.renvora.sdk.xfxsdk;

public class SdkHelper {
    // The application's meta-data value for key, as text; "" when the key is absent.
    public static String getMetaData(String key) {
        try {
            Bundle metaData = xfxsdk.getContext().getPackageManager().getApplicationInfo(
                    xfxsdk.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Tells the game script, on the engine's GL thread, that the reward was granted.
    public static void nativeVerifyRewardAd() {
        xfxsdk.getContext().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("xfxsdk.verifyRewardAd()");
            }
        });
    }
}
