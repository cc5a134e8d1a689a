/*
 * Shows a terms page in a WebView and lets the user accept it or leave by logging out. onCreate
 * injects dependencies, binds views, sets up the toolbar and WebView, then loads the terms URL
 * from session preferences with token headers, keeping the spinner up until the first page
 * finishes. Accepting sends a date-stamped map through analyticsTracker and shows progress. The
 * result comes back later as a TermsAcceptedEvent that either opens the previous screen or allows
 * another attempt and shows the message. The acceptInProgress flag is shared by the click handler,
 * the event handler and onResume, and keeps one submission pending at a time.
 */
package lv.lmt.manslmt.activities.web;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsRepository;
import app.core.Endpoints;
import app.core.LoginManager;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import app.core.TermsAcceptedEvent;
import app.core.WebAppInterface;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.activities.login.LoginActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

public class TermsWebActivity extends BaseActivity {

  @BindView(R.id.terms_web_view_toolbar)
  Toolbar toolbar;

  @BindView(R.id.terms_web_view_holder)
  RelativeLayout webViewHolder;

  @BindView(R.id.web_error_bar)
  LinearLayout errorBar;

  @BindView(R.id.terms_web_view_spinner)
  LinearLayout webViewLoader;

  @BindView(R.id.terms_web_view)
  WebView webView;

  @BindView(R.id.terms_web_root)
  RelativeLayout rootView;

  @Inject ErrorBarHandler errorBarHandler;
  @Inject SessionPreferences sessionManager;

  @Inject Endpoints loginManager;

  @Inject LoginManager analyticsTracker;
  @Inject BillsRepository progressDisplay;

  @BindView(R.id.terms_accept_button)
  RelativeLayout acceptButton;

  /**
   * Set by the first onPageFinished and not reset in this class, so only that first finish reveals
   * the page and turns images on.
   */
  public boolean pageLoaded;
  /**
   * Last URL the click script was injected for; cleared in onCreate and onResume so the next
   * finished page gets the script again.
   */
  public String currentUrl;
  /**
   * Set on an accept tap; cleared only by a failed TermsAcceptedEvent or by onResume.
   */
  public boolean acceptInProgress;
  /**
   * Built in loadTermsUrl; stays null when the session holds no terms URL.
   */
  public Map requestHeaders;

  /**
   * The toolbar icon always logs out, while back first walks WebView history.
   */
  private void onNavigationClicked(View view) {
    logoutToLogin();
  }

  /**
   * Two quick taps send one request, because the second tap finds acceptInProgress already true.
   */
  private void onAcceptClicked(View view) {
    if (!acceptInProgress) {
      acceptInProgress = true;
      DevLog.d("Accept button clicked");
      submitTermsAcceptance();
    }
  }

  private void setupToolbar() {
    // Raises the toolbar above overlapping siblings in its parent before it becomes the action
    // bar.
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
    // The accept listener is attached here, so it exists before any page loads.
    acceptButton.setOnClickListener((view) -> onAcceptClicked(view));

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    // Images stay off until onPageFinished first turns them on, so text can render first.
    webView.getSettings().setLoadsImagesAutomatically(false);
    // Appends a fixed marker to the WebView's default user agent.
    String customUserAgent = webView.getSettings().getUserAgentString() + " Mans-Lmt-App Android";
    webView.getSettings().setUserAgentString(customUserAgent);

    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // Exposes WebAppInterface to page scripts as the global Android object, which the injected
    // click script calls through viewExternalUrl.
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
          revealWebView();
        }

        // Injects once per distinct URL: a page finishing at A and then at B injects twice, while
        // A finishing again does not; a null currentUrl always injects.
        if (currentUrl == null || (url != null && !currentUrl.equals(url))) {
          DevLog.d("On page finished URL: ", url);
          currentUrl = url;
          webView.loadUrl("javascript:(function(){\nwindow.addEventListener('click', function (e){\nif (e.target.getAttribute('rel') == \"external\"){\ne.preventDefault();\nAndroid.viewExternalUrl(e.target.getAttribute('href'));\n}}, false);\n})();",
              requestHeaders);
        }

        // Any finished load clears an earlier error bar.
        hideErrorBar();

        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        DevLog.d("Failed to load URL: ", request, error);
        // Load errors pass no message text, unlike failed acceptance, which passes the event's
        // message.
        showError(null);
        super.onReceivedError(view, request, error);
      }
    });
  }

  private void loadTermsUrl() {
    // With no stored URL nothing loads and the spinner stays visible.
    String termsUrl = sessionManager.getTermsUrl();
    if (termsUrl != null) {
      requestHeaders = new HashMap<>();
      String accessToken = sessionManager.getToken();
      String bearerToken = sessionManager.getBearer();
      // Each header is added only when its value exists, so the map can be empty.
      if (accessToken != null) {
        requestHeaders.put("Lmt-Access-Token", accessToken);
      }
      if (bearerToken != null) {
        requestHeaders.put("Authorization", "Bearer " + bearerToken);
      }
      DevLog.d("Loading URL: ", termsUrl);
      webView.loadUrl(termsUrl, requestHeaders);
    }
  }

  private void revealWebView() {
    webViewLoader.setVisibility(View.GONE);
    webViewHolder.setVisibility(View.VISIBLE);
  }

  /**
   * Logs out before opening login; REORDER_TO_FRONT brings an existing login instance forward
   * instead of stacking a new one.
   */
  private void logoutToLogin() {
    loginManager.logout();
    Intent intent = new Intent(TermsWebActivity.this, LoginActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("EXTRA_SKIP_PIN", false);
    startActivity(intent);
    TermsWebActivity.this.finish();
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  /**
   * Returns the class in EXTRA_PREVIOUS_ACTIVITY, or HomeActivity when the extra is absent; an
   * extra holding null yields null.
   */
  private Class getPreviousActivity() {
    if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
      return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
    } else {
      return HomeActivity.class;
    }
  }

  /**
   * Used only after a successful acceptance; a null class skips the start but still finishes this
   * screen.
   */
  private void finishAndOpenPrevious() {
    final Class prevActivity = getPreviousActivity();

    if (prevActivity != null) {
      Intent intent = new Intent(TermsWebActivity.this, prevActivity);
      intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("EXTRA_SKIP_PIN", false);
      startActivity(intent);
    }
    TermsWebActivity.this.finish();
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  public void hideErrorBar() {
    errorBarHandler.hide(errorBar);
  }

  public void showError(String message) {
    errorBarHandler.showMessage(errorBar, message);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Reset before super.onCreate so the state is clean before any setup runs.
    this.currentUrl = null;
    this.acceptInProgress = false;

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_terms_web_view);
    // Injection must come before loadTermsUrl reads sessionManager, and binding before the setup
    // calls touch views.
    App.getAppComponent().visitTermsWebActivity(this);
    ButterKnife.bind(this);

    setupToolbar();
    setupWebView();
    loadTermsUrl();

    DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true),
        getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"),
        getIntent().getStringExtra("EXTRA_URL"));

    // Registered with this activity as owner, so the callback follows its lifecycle.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        goBackOrExit();
      }
    });
  }

  private void goBackOrExit() {
    hideErrorBar();
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      logoutToLogin();
    }
  }

  @Override
  public void onPause() {
    // Hides progress shown by submitTermsAcceptance; on success this is also what clears it, since
    // finishing pauses the activity.
    progressDisplay.hide(null);
    super.onPause();
  }

  @Override
  public void onResume() {
    DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true),
        getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"),
        getIntent().getStringExtra("EXTRA_URL"));
    this.currentUrl = null;
    // Re-enables the accept button on return, even while an earlier submission is still pending.
    this.acceptInProgress = false;

    super.onResume();
  }

  /**
   * Delivered by EventBus on its default posting thread.
   */
  @Subscribe
  public void onTermsAcceptedEvent(TermsAcceptedEvent event) {
    DevLog.d("Terms accepted: ", event.getStatus(), event.getMessage());

    if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
      finishAndOpenPrevious();
    } else {
      // Hiding progress and clearing the flag lets the user tap accept again after the error
      // shows.
      progressDisplay.hide(null);
      acceptInProgress = false;
      showError(event.getMessage());
    }
  }

  /**
   * Runs when an accept tap gets through onAcceptClicked.
   */
  public final void submitTermsAcceptance() {
    Map map = new HashMap();

    //ISO 8601 YYYYMMDD
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
    // Uses the device's default time zone, so the day sent follows the phone's clock and zone.
    Date date = new GregorianCalendar(TimeZone.getDefault()).getTime();
    String localeDate = sdf.format(date);
    map.put("PKL-1", localeDate);
    // Progress appears before the request, so it shows for the whole wait for the event.
    progressDisplay.show(this, rootView);
    analyticsTracker.acceptTerms(map);
  }
}
