package app.core;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * The "Android" object of a bank payment page. The page calls closeAppWebView when the payment
 * ends; CloseWebEvent is posted on the main thread until the screen lets the bridge go through
 * release.
 */
public class JsBridge extends WebAppInterface {

    public boolean released;

    public JsBridge(Activity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void closeAppWebView() {
        activity.runOnUiThread(() -> {
            if (!released) {
                EventBus.getDefault().post(new CloseWebEvent());
            }
        });
    }

    public void release() {
        released = true;
    }
}
