/*
 * Tests GameActivity's back handling and its game-center link. A back key-down is consumed without
 * effect; the key-up either closes the WebView held in xfxsdk.webView or shows the exit
 * AlertDialog. onBackPressed takes the same two branches. Cancelling the dialog dismisses it and
 * keeps the activity running. The game-center check passes on a logged call.
 */
package org.renvora.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.renvora.sdk.GameActivityStartTest.logged;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.oppo.Plugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Exit on back, closing the web view on back, the game center's page.
@RunWith(RobolectricTestRunner.class)
public class BackAndGameCenterTest {
    /**
     * The exit prompt counts as asked only while the latest AlertDialog exists and is showing.
     */
    private static boolean exitAsked() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void backAsksGameCenterToExitAndCancelKeepsGame() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        // Key-down is consumed but prompts nothing; the prompt comes only with key-up.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(exitAsked());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(exitAsked());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dismissal run before checking that the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exitAsked());
        assertFalse(activity.isFinishing());

        // Skips the key events and still reaches the prompt.
        activity.onBackPressed();
        assertTrue(exitAsked());
    }

    private static WebView openWebView(GameActivity activity) {
        WebView webView = new WebView(activity);
        activity.getLayout().addView(webView);
        // Back handling finds the open page through xfxsdk.webView, which it clears on close.
        xfxsdk.webView = webView;
        return webView;
    }

    @Test
    public void backClosesOpenWebViewOnKeyUpThenAsksToExit() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        WebView webView = openWebView(activity);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertSame(activity.getLayout(), webView.getParent());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // Key-up detaches the page and clears the static field instead of prompting.
        assertNull(webView.getParent());
        assertNull(xfxsdk.webView);
        assertFalse(exitAsked());

        webView = openWebView(activity);
        // onBackPressed also closes an open page rather than prompting.
        activity.onBackPressed();
        assertNull(webView.getParent());
        assertFalse(exitAsked());

        // With no page left, a lone key-up is enough to bring up the prompt.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(exitAsked());
    }

    @Test
    public void openOppoGameOpensLeisurePage() {
        Robolectric.buildActivity(GameActivity.class).setup();

        Plugin.openOppoGame();
        // A GameCenterSDK log entry containing jumpLeisureSubject marks the jump.
        assertTrue(logged("GameCenterSDK", "jumpLeisureSubject"));
    }
}
