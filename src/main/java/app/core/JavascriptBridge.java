package app.core;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * The "Android" object of a bank login page. The page calls banklinkResultReady once the bank has
 * confirmed the login; BankLinkEvent is posted on the main thread until the screen reports it
 * handled through notifyReady.
 */
public class JavascriptBridge extends WebAppInterface {

    public boolean ready;

    public JavascriptBridge(Activity activity) {
        super(activity);
    }

    @JavascriptInterface
    public void banklinkResultReady() {
        activity.runOnUiThread(() -> {
            if (!ready) {
                EventBus.getDefault().post(new BankLinkEvent());
            }
        });
    }

    public void notifyReady() {
        ready = true;
    }
}
