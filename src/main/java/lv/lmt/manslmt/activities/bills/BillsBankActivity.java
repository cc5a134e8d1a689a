/*
 * Web screen that loads the EXTRA_URL page into a WebView, sending session credentials as request
 * headers and exposing a JsBridge to page scripts as Android. A spinner shows until the first page
 * finishes; after each newly finished page two scripts are injected so external links and a
 * closeAppWebView call go through the bridge. Load errors show an error bar that the next finished
 * page hides. Back walks the web history and then opens the payment screen; a CloseWebEvent
 * returns to the bills screen.
 */
package lv.lmt.manslmt.activities.bills;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseActivity;
import app.core.CloseWebEvent;
import app.core.JsBridge;
import app.core.SessionPreferences;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;

public class BillsBankActivity extends BaseActivity {

    /**
     * Set from the intent by loadUrl and checked again by onReceivedError.
     */
    public String url;
    /**
     * Built by loadUrl and also passed with each injected script load; null if no URL was given.
     */
    public Map headers;
    public JsBridge jsBridge;

    /**
     * Last URL whose finished load got the scripts injected; null forces injection on the next
     * finished page.
     */
    public String lastUrl;
    /**
     * Becomes true on the first finished page and is not reset in this class, so the reveal runs
     * once per activity instance.
     */
    public boolean pageLoaded;

    @BindView(R.id.login_web_view_toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_web_view_holder)
    LinearLayout webViewHolder;
    @BindView(R.id.login_web_view)
    WebView webView;
    @BindView(R.id.login_web_view_spinner)
    LinearLayout webViewLoader;
    @BindView(R.id.web_error_bar)
    LinearLayout errorBar;

    @Inject
    SessionPreferences userSession;
    @Inject
    ErrorBarHandler errorHandler;

    /**
     * Steps back through the WebView history while there is any; only from the first page does
     * back leave for the payment screen.
     */
    private void handleBackNavigation() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            navigateToPayment();
        }
    }

    private void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_lmt_logo_small);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before anything loads so the first finished page always gets the scripts.
        lastUrl = null;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        App.getAppComponent().visitBillsBankActivity(this);
        ButterKnife.bind(this);
        setupToolbar();
        // The WebView is configured before loadUrl so the client, bridge and user agent apply to
        // the very first request.
        setupWebView();
        loadUrl();

        DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true), getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"), getIntent().getStringExtra("EXTRA_URL"));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });
    }

    @Override
    public void onResume() {
        // Sets the session's skip-one-PIN flag on every resume, and clears lastUrl so the next
        // finished page re-injects the scripts.
        userSession.setSkipOnePin(true);
        DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true), getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"), getIntent().getStringExtra("EXTRA_URL"));
        lastUrl = null;
        super.onResume();
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Images stay off until the first page finishes, when onPageFinished turns them on.
        webView.getSettings().setLoadsImagesAutomatically(false);

        // Read directly from the intent because the url field is only filled later by loadUrl.
        String url = getIntent().getStringExtra("EXTRA_URL");

        // The default agent gets an app marker appended; for URLs containing one specific
        // substring the whole agent is replaced by a short fixed string instead.
        String agent = webView.getSettings().getUserAgentString() + " Sample-App Android";
        if (url != null && url.contains("citadele")) {
            agent = "Sample-App AND";
        }
        webView.getSettings().setUserAgentString(agent);
        DevLog.d("USER AGENT: ", webView.getSettings().getUserAgentString());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        jsBridge = new JsBridge(this);

        // Page scripts reach the bridge as the global Android object; the injected scripts below
        // call viewExternalUrl and closeAppWebView on it.
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                DevLog.d("On page reload URL: ", view.getUrl());
                // Re-adds the same hooks as onPageFinished when a form resubmission is requested,
                // before the default handling.
                webView.loadUrl("javascript:(function(){\n" +
                        "window.addEventListener('click', function (e){\n" +
                        "if (e.target.getAttribute('rel') == \"external\"){\n" +
                        "e.preventDefault();\n" +
                        "Android.viewExternalUrl(e.target.getAttribute('href'));\n" +
                        "}}, false);\n" +
                        "})();", headers);
                webView.loadUrl("javascript:function closeAppWebView(){\n" +
                        "Android.closeAppWebView();\n" +
                        "}", headers);
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // First finish only: turns images on and swaps the spinner for the web view.
                if (!pageLoaded) {
                    DevLog.d("Page loaded: ", url);
                    pageLoaded = true;
                    view.getSettings().setLoadsImagesAutomatically(true);
                    showWebView();
                }
                // Re-inject the page hooks whenever a different page has finished loading
                if (lastUrl == null || (url != null && !lastUrl.equals(url))) {
                    DevLog.d("On page finished URL: ", url);
                    lastUrl = url;
                    // A click on an element with rel="external" has its default action cancelled
                    // and its href passed to viewExternalUrl.
                    webView.loadUrl("javascript:(function(){\n" +
                            "window.addEventListener('click', function (e){\n" +
                            "if (e.target.getAttribute('rel') == \"external\"){\n" +
                            "e.preventDefault();\n" +
                            "Android.viewExternalUrl(e.target.getAttribute('href'));\n" +
                            "}}, false);\n" +
                            "})();", headers);
                    // Defines a global closeAppWebView function that forwards to the bridge.
                    webView.loadUrl("javascript:function closeAppWebView(){\n" +
                            "Android.closeAppWebView();\n" +
                            "}", headers);

                }
                // Every finished page hides the error bar, even when no new scripts were injected.
                hideErrorBar();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                DevLog.d("Failed to load URL: ", req, rerr);

                // Errors when the URL contains one specific substring leave the bar hidden; other
                // failures show it with no message.
                if (!url.contains("swedbank")) {
                    showErrorBar(null);
                }
                super.onReceivedError(view, req, rerr);
            }
        });
    }

    public final void loadUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("EXTRA_URL");
        }
        // With no URL nothing is loaded, so the spinner stays.
        if (url != null) {
            // A fresh map per call, with a header added only for each credential present, e.g.
            // bearer abc gives Authorization: Bearer abc; with both missing the URL loads with an
            // empty map.
            headers = new HashMap();
            String token = userSession.getToken();
            String bearer = userSession.getBearer();
            if (token != null) {
                headers.put("Lmt-Access-Token", token);
            }
            if (bearer != null) {
                headers.put("Authorization", "Bearer " + bearer);
            }

            DevLog.d("Loading URL: ", url);
            webView.loadUrl(url, headers);
        }
    }


    public void showErrorBar(String message) {
        errorHandler.showMessage(errorBar, message);
    }

    public final void showWebView() {
        webViewLoader.setVisibility(View.GONE);
        webViewHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the back button, the toolbar arrow skips the web history and goes straight to the
     * payment screen.
     */
    private void onNavigationClick(View view) {
        navigateToPayment();
    }


    /**
     * Delivered by EventBus when the page flow ends; releases the bridge and brings the bills
     * screen forward with EXTRA_SHOW_DIALOG set.
     */
    @Subscribe
    public void onCloseWebEvent(CloseWebEvent event) {
        DevLog.d("Payment finished - close web view");
        jsBridge.release();
        Intent billsIntent = new Intent(this, BillsActivity.class);
        billsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        billsIntent.putExtra("EXTRA_SKIP_PIN", false);
        billsIntent.putExtra("EXTRA_SHOW_DIALOG", true);
        startActivity(billsIntent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    public final void navigateToPayment() {
        Intent billsIntent = new Intent(this, PaymentActivity.class);
        // REORDER_TO_FRONT brings an existing payment activity forward if there is one; this
        // screen finishes with the close animations.
        billsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        billsIntent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(billsIntent);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    public void hideErrorBar() {
        errorHandler.hide(errorBar);
    }
}
