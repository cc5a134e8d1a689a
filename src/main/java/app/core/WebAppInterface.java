package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import lv.lmt.manslmt.utils.DevLog;

/**
 * The "Android" object of the app's web pages. Links marked rel="external" open outside the app.
 */
public class WebAppInterface {

    public final Activity activity;

    public WebAppInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void viewExternalUrl(String url) {
        DevLog.d("View external URL: ", url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
