/*
 * Shows the page passed as EXTRA_URL in a WebView once a session check succeeds. onCreate sets up
 * the toolbar and WebView, then posts checkSession on analyticsTracker to run 200 ms later. The
 * answer arrives as a SessionEvent: success loads the URL with token headers, failure shows the
 * error bar. onResume records a new authentication time when the session is not authenticated or
 * not recently authorized. Back walks WebView history, then opens the previous screen.
 */
package lv.lmt.manslmt.activities.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import app.core.BaseActivity;
import app.core.LoginManager;
import app.core.SessionEvent;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import app.core.WebAppInterface;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

public class WebViewActivity extends BaseActivity {

  @BindView(R.id.login_web_view_toolbar)
  Toolbar toolbar;

  @BindView(R.id.login_web_view_holder)
  LinearLayout webViewHolder;

  @BindView(R.id.web_error_bar)
  LinearLayout errorBar;

  @BindView(R.id.login_web_view_spinner)
  LinearLayout webViewLoader;

  @BindView(R.id.login_web_view)
  WebView webView;

  @Inject ErrorBarHandler errorBarHandler;
  @Inject SessionPreferences sessionManager;

  @Inject LoginManager analyticsTracker;

  /**
   * Set by the first onPageFinished and not reset here, so only that finish reveals the page and
   * turns images on.
   */
  public boolean pageLoaded;
  /**
   * Last URL the click script was injected for; cleared in onCreate and onResume.
   */
  public String currentUrl;
  /**
   * Read from EXTRA_URL only after a successful SessionEvent; without it nothing loads and the
   * spinner stays.
   */
  public String targetUrl;
  public Map requestHeaders;

  /**
   * Delegates to onBackPressed, so the toolbar icon and the back key take the same path.
   */
  private void onNavigationClicked(View view) {
    onBackPressed();
  }

  private void setupToolbar() {
    toolbar.bringToFront();
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setLogo(R.drawable.ic_lmt_logo_small);
      getSupportActionBar().setDisplayUseLogoEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    toolbar.setNavigationOnClickListener((view) -> onNavigationClicked(view));
  }

  @SuppressLint("AddJavascriptInterface")
  private void setupWebView() {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    // Images stay off until the first onPageFinished turns them on.
    webView.getSettings().setLoadsImagesAutomatically(false);
    String customUserAgent = webView.getSettings().getUserAgentString() + " Mans-Lmt-App Android";
    webView.getSettings().setUserAgentString(customUserAgent);

    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Page scripts reach WebAppInterface as the global Android object, which the injected click
    // script uses.
    webView.addJavascriptInterface(new WebAppInterface(this), "Android");

    webView.setWebChromeClient(new WebChromeClient());

    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        DevLog.d("On page reload URL: ", view.getUrl());
        // Routes clicks on links marked rel="external" to the native bridge
        webView.loadUrl("javascript:(function(){\nwindow.addEventListener('click', function (e){\nif (e.target.getAttribute('rel') == \"external\"){\ne.preventDefault();\nAndroid.viewExternalUrl(e.target.getAttribute('href'));\n}}, false);\n})();",
            requestHeaders);
        super.onFormResubmission(view, dontResend, resend);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (!pageLoaded) {
          DevLog.d("Page loaded: ", url);
          pageLoaded = true;
          view.getSettings().setLoadsImagesAutomatically(true);
          showWebViewContent();
        }

        // Injects once per distinct URL; a null currentUrl after onResume forces injection on the
        // next finish.
        if (currentUrl == null || (url != null && !currentUrl.equals(url))) {
          DevLog.d("On page finished URL: ", url);
          currentUrl = url;
          webView.loadUrl("javascript:(function(){\nwindow.addEventListener('click', function (e){\nif (e.target.getAttribute('rel') == \"external\"){\ne.preventDefault();\nAndroid.viewExternalUrl(e.target.getAttribute('href'));\n}}, false);\n})();",
              requestHeaders);
        }

        hideErrorBar();

        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        DevLog.d("Failed to load URL: ", request, error);
        showError(null);
        super.onReceivedError(view, request, error);
      }
    });
  }

  /**
   * Runs on every successful SessionEvent, so each success reloads the target with headers rebuilt
   * from the current tokens.
   */
  private void loadTargetUrl() {
    Intent intent = getIntent();
    if (intent != null) {
      targetUrl = intent.getStringExtra("EXTRA_URL");
    }

    if (targetUrl != null) {
      requestHeaders = new HashMap<>();
      String accessToken = sessionManager.getToken();
      String bearerToken = sessionManager.getBearer();
      // Each header is added only when its token exists, so the map may be empty.
      if (accessToken != null) {
        requestHeaders.put("Lmt-Access-Token", accessToken);
      }
      if (bearerToken != null) {
        requestHeaders.put("Authorization", "Bearer " + bearerToken);
      }
      DevLog.d("Loading URL: ", targetUrl);
      webView.loadUrl(targetUrl, requestHeaders);
    }
  }

  /**
   * Stores the session manager's current time as the new authentication date.
   */
  private void refreshAuthorization() {
    long currentTime = sessionManager.getCurrentTimeMillis();
    DevLog.d("Registering authorization time: ", currentTime);
    sessionManager.setAuthenticationDate(currentTime);
  }

  private void showWebViewContent() {
    webViewLoader.setVisibility(View.GONE);
    webViewHolder.setVisibility(View.VISIBLE);
  }

  public void hideErrorBar() {
    errorBarHandler.hide(errorBar);
  }

  public void showError(String message) {
    errorBarHandler.showMessage(errorBar, message);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    this.currentUrl = null;

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    App.getAppComponent().visitWebViewActivity(this);
    ButterKnife.bind(this);

    setupToolbar();
    setupWebView();
    scheduleSessionSetup();

    DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true),
        getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"),
        getIntent().getStringExtra("EXTRA_URL"));
  }

  @Override
  public void onResume() {
    DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true),
        getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"),
        getIntent().getStringExtra("EXTRA_URL"));
    this.currentUrl = null;

    super.onResume();

    // Refreshes when either check fails: authenticated but not recent refreshes, while
    // authenticated and recent leaves the date alone.
    if (!sessionManager.isAuthenticated() || !sessionManager.isRecentlyAuthorized()) {
      refreshAuthorization();
    }
  }

  @Subscribe
  public void onSessionEvent(SessionEvent event) {
    DevLog.d("Session event completed: ", event.getStatus());

    if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
      loadTargetUrl();
    } else {
      // A failed check leaves the spinner up and only shows the event's message.
      showError(event.getMessage());
    }
  }

  private void scheduleSessionSetup() {
    // A Handler built without a Looper uses the current thread's, here the main thread, so
    // checkSession runs there after onCreate has returned.
    Handler handler = new Handler();
    handler.postDelayed(() -> {
      sendAnalyticsEvent();
    }, 200L);
  }

  public final void sendAnalyticsEvent() {
    analyticsTracker.checkSession();
  }

  private Class getPreviousActivity() {
    if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
      return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
    } else {
      return HomeActivity.class;
    }
  }

  /**
   * Starts the previous screen when one is known, then always finishes with the close animation.
   */
  private void openPreviousActivity() {
    final Class prevActivity = getPreviousActivity();

    if (prevActivity != null) {
      Intent intent = new Intent(WebViewActivity.this, prevActivity);
      intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("EXTRA_SKIP_PIN", false);
      startActivity(intent);
    }
    WebViewActivity.this.finish();
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  @Override
  public void onBackPressed() {
    // Because getPreviousActivity falls back to HomeActivity, the super branch below runs only
    // when the extra itself holds null.
    final Class previousActivity = getPreviousActivity();
    DevLog.d("Going back: ", previousActivity);

    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      if (previousActivity != null) {
        openPreviousActivity();
      } else {
        super.onBackPressed();
        WebViewActivity.this.overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
      }
    }
  }
}
