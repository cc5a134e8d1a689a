/*
 * Shows a bank sign-in page in a WebView inside a login flow. It opens the URL from the intent's
 * EXTRA_URL, sending the stored access token and bearer token as request headers. A
 * JavascriptBridge registered as "Android" receives calls from small scripts that are re-injected
 * whenever a new page URL finishes loading. The activity leaves for LoginActivity in two cases:
 * when a BankLinkEvent arrives (marked EXTRA_BANK_READY), or when the user navigates up or backs
 * out with no web history left. On resume it recreates itself if the intent's URL no longer
 * matches the one it loaded.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BankLinkEvent;
import app.core.BaseActivity;
import app.core.JavascriptBridge;
import app.core.SessionPreferences;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;

public class BankActivity extends BaseActivity {
   /**
    * The page URL for which the scripts were last injected. It is null until the first page finish
    * and is reset on create and resume, so the next finish injects again.
    */
   public String lastUrl;
   @BindView(R.id.web_error_bar)
   LinearLayout errorBar;
   @BindView(R.id.login_web_view_holder)
   LinearLayout webViewHolder;
   @BindView(R.id.login_web_view)
   WebView webView;
   @BindView(R.id.login_web_view_spinner)
   LinearLayout webViewLoader;
   /**
    * Set once by the first onPageFinished and never cleared, so images are enabled and showWebView
    * runs a single time per activity instance.
    */
   public boolean pageLoaded;
   @Inject
   ErrorBarHandler errorBarHandler;
   public JavascriptBridge javascriptBridge;
   @Inject
   SessionPreferences sessionStore;
   /**
    * The URL actually loaded by loadBankUrl. onResume compares it with the intent's EXTRA_URL.
    */
   public String url;
   @BindView(R.id.login_web_view_toolbar)
   Toolbar toolbar;
   /**
    * The headers built in loadBankUrl. They are also passed with every injected javascript: load.
    * The map stays null when the intent has no URL.
    */
   public Map requestHeaders;

   public void showError(String message) {
      errorBarHandler.showMessage(errorBar, message);
   }

   private void onNavigationClick(View view) {
      returnToLogin();
   }

   /**
    * This is the shared exit for the toolbar navigation and for back presses once the WebView has
    * no history. It passes EXTRA_SKIP_PIN as false and finishes this activity.
    */
   private void returnToLogin() {
      Intent intent = new Intent(this, LoginActivity.class);
      intent.setFlags(131072);
      intent.putExtra("EXTRA_SKIP_PIN", false);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
   }

   public void hideError() {
      errorBarHandler.hide(errorBar);
   }

   @Subscribe
   public void onBankLinkReady(BankLinkEvent event) {
      DevLog.d("Bank link ready");
      javascriptBridge.notifyReady();
      Intent intent = new Intent(this, LoginActivity.class);
      intent.setFlags(131072);
      intent.putExtra("EXTRA_SKIP_PIN", false);
      intent.putExtra("EXTRA_BANK_READY", true);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
   }

   /**
    * Called only from the first onPageFinished, so the loader gives way to the WebView holder once
    * real content has arrived.
    */
   private void showWebView() {
      webViewLoader.setVisibility(8);
      webViewHolder.setVisibility(0);
   }

   @Override
   public void onCreate(Bundle bundle) {
      // Cleared before anything else, so the first page finish after creation (including after
      // recreate()) injects the scripts.
      lastUrl = null;
      super.onCreate(bundle);
      setContentView(R.layout.activity_web_view);
      App.getAppComponent().visitBankActivity(this);
      // Views must be bound before setupToolbar and configureWebView touch them. configureWebView
      // must also run before loadBankUrl, so the user agent, bridge and client apply to the first
      // request.
      ButterKnife.bind(this);
      setupToolbar();
      configureWebView();
      loadBankUrl();
      DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true), getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"), getIntent().getStringExtra("EXTRA_URL"));
      // The callback is created enabled, so every system back press goes through goBackOrReturn
      // and steps back through web history first.
      getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            BankActivity.this.goBackOrReturn();
         }
      });
   }

   @Override
   public void onResume() {
      // Set on every resume, not only the first one.
      sessionStore.setSkipOnePin(true);
      String extraUrl = getIntent().getStringExtra("EXTRA_URL");
      DevLog.d("WEB Extras: ", getIntent().getBooleanExtra("EXTRA_SKIP_PIN", true), getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY"), extraUrl);
      lastUrl = null;
      // The url field holds what was loaded, while getIntent() holds what is wanted now. For
      // example, url "a" with EXTRA_URL "b" triggers recreate(), whose onCreate then loads "b".
      // Both being null counts as equal, so nothing is recreated.
      if (!Objects.equals(url, extraUrl)) {
         DevLog.d("Resume activity bank, recreate with url: ", extraUrl);
         recreate();
      }

      super.onResume();
   }

   private void goBackOrReturn() {
      // Steps back through the WebView's own history before leaving. Only when there is nothing
      // left to go back to does it return to login.
      if (webView.canGoBack()) {
         webView.goBack();
      } else {
         returnToLogin();
      }

   }

   private void loadBankUrl() {
      Intent intent = getIntent();
      if (intent != null) {
         url = intent.getStringExtra("EXTRA_URL");
      }

      // Headers are added one by one, so a missing token or bearer is simply omitted. If both are
      // null the page loads with an empty header map.
      if (url != null) {
         requestHeaders = new HashMap();
         String accessToken = sessionStore.getToken();
         String bearerToken = sessionStore.getBearer();
         if (accessToken != null) {
            requestHeaders.put("Lmt-Access-Token", accessToken);
         }

         if (bearerToken != null) {
            // The bearer value is stored bare and gets the "Bearer " prefix only here.
            requestHeaders.put("Authorization", "Bearer " + bearerToken);
         }

         DevLog.d("Loading URL: ", url, requestHeaders);
         webView.loadUrl(url, requestHeaders);
      }

   }

   private void configureWebView() {
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setDatabaseEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setCacheMode(-1);
      // Images stay off until the first onPageFinished turns them back on.
      webView.getSettings().setLoadsImagesAutomatically(false);
      String extraUrl = getIntent().getStringExtra("EXTRA_URL");
      String userAgent = webView.getSettings().getUserAgentString();
      StringBuilder builder = new StringBuilder();
      builder.append(userAgent);
      builder.append(" Mans-Lmt-App Android");
      userAgent = builder.toString();
      boolean isCitadele;
      // The whole URL string is checked, so "citadele" anywhere in it, including the query,
      // selects the short user agent.
      if (extraUrl != null && extraUrl.contains("citadele")) {
         isCitadele = true;
      } else {
         isCitadele = false;
      }

      if (isCitadele) {
         // This replaces the default agent entirely rather than appending to it, dropping the "
         // Mans-Lmt-App Android" suffix built above.
         userAgent = "Mans-Lmt-App AND";
      }

      webView.getSettings().setUserAgentString(userAgent);
      DevLog.d("USER AGENT: ", webView.getSettings().getUserAgentString());
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setBuiltInZoomControls(true);
      webView.getSettings().setDisplayZoomControls(false);
      webView.setLayerType(2, null);
      javascriptBridge = new JavascriptBridge(this);
      // The name "Android" must match the object the injected scripts call:
      // Android.viewExternalUrl and Android.banklinkResultReady.
      webView.addJavascriptInterface(javascriptBridge, "Android");
      webView.setWebChromeClient(new WebChromeClient());
      // The injected scripts route rel="external" link clicks and the bank-link result to the "Android" bridge.
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            DevLog.d("On page reload URL: ", view.getUrl());
            webView.loadUrl("javascript:(function(){\nwindow.addEventListener('click', function (e){\nif (e.target.getAttribute('rel') == \"external\"){\ne.preventDefault();\nAndroid.viewExternalUrl(e.target.getAttribute('href'));\n}}, false);\n})();", requestHeaders);
            webView.loadUrl("javascript:function banklinkResultReady(){\nAndroid.banklinkResultReady();\n}", requestHeaders);
            super.onFormResubmission(view, dontResend, resend);
         }

         @Override
         public void onPageFinished(WebView view, String pageUrl) {
            // The first finished page reveals the WebView. Later finishes skip this block.
            if (!pageLoaded) {
               DevLog.d("Page loaded: ", pageUrl);
               pageLoaded = true;
               view.getSettings().setLoadsImagesAutomatically(true);
               showWebView();
            }

            // Scripts are injected only for a URL different from the last one. For example,
            // finishes for "x", "x", then "y" inject on the first and third only, which avoids
            // stacking duplicate click listeners on one page. A null pageUrl injects only while
            // lastUrl is still null.
            if (lastUrl == null || pageUrl != null && !lastUrl.equals(pageUrl)) {
               DevLog.d("On page finished URL: ", pageUrl);
               lastUrl = pageUrl;
               webView.loadUrl("javascript:(function(){\nwindow.addEventListener('click', function (e){\nif (e.target.getAttribute('rel') == \"external\"){\ne.preventDefault();\nAndroid.viewExternalUrl(e.target.getAttribute('href'));\n}}, false);\n})();", requestHeaders);
               webView.loadUrl("javascript:function banklinkResultReady(){\nAndroid.banklinkResultReady();\n}", requestHeaders);
            }

            // Every finished load clears the error bar, including loads that reported an error
            // earlier.
            hideError();
            super.onPageFinished(view, pageUrl);
         }

         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            DevLog.d("Failed to load URL: ", request, error);
            // extraUrl is the value captured when the WebView was configured. Load errors for URLs
            // containing "swedbank" are logged but not shown.
            if (!extraUrl.contains("swedbank")) {
               showError(null);
            }

            super.onReceivedError(view, request, error);
         }
      });
   }

   private void setupToolbar() {
      // Raises the toolbar within its parent so the web content does not draw over it.
      toolbar.bringToFront();
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_lmt_logo_small);
         getSupportActionBar().setDisplayShowTitleEnabled(true);
         getSupportActionBar().setDisplayShowHomeEnabled(false);
      }

      // Toolbar navigation always leaves to login; it does not step through web history the way
      // the back press does.
      toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
   }
}
