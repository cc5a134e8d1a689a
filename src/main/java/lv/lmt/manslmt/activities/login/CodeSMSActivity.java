/*
 * Drives entry of a four-digit SMS code. A hidden EditText receives the typing, and each text
 * change copies up to four characters into four TextViews, then tries to submit. Submission calls
 * verifySms with the phone number taken from EXTRA_NUMBER. Resend calls resendSms the same way.
 * Results arrive through the EventBus subscribers onLoginEvent and onSmsReSent, which pass their
 * handling to eventBus.hide as a callback. On success the screen opens TermsActivity or
 * CreatePinActivity after a short delay. On failure it clears the code, refocuses input and shows
 * the message. Two flags, requestInProgress and inputEnabled, keep a resend or verify from
 * overlapping with further input or another request.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

import app.core.BaseLoginActivity;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.LoginResult;
import app.core.SecurityChecker;
import app.core.SessionPreferences;
import app.core.SmsResentEvent;

import org.greenrobot.eventbus.Subscribe;

public class CodeSMSActivity extends BaseLoginActivity implements TextWatcher, View.OnClickListener {
   /**
    * The list order fixes which character each box shows: index i displays character i of
    * enteredCode.
    */
   public ArrayList codeViews;
   public String enteredCode;
   @BindView(R.id.login_sms_info_text)
   TextView infoText;
   @Inject
   KeyboardHelper uiHelper;
   @BindView(R.id.login_sms_hidden_input)
   EditText inputController;
   @Inject
   ErrorBarHandler errorBarHandler;
   @BindView(R.id.login_sms_error_bar)
   LinearLayout smsError;
   @BindView(R.id.login_sms_resend)
   LinearLayout smsResend;
   @Inject
   SessionPreferences sessionStore;
   /**
    * Guards resend only. It is set by resendCode and cleared by onSmsReSent, onCreate and
    * onResume. submitCode also refuses while it is true.
    */
   public boolean requestInProgress;
   /**
    * Goes false while a verify request is in flight, which turns updateCodeDisplay into a no-op.
    * It is restored by handleLoginEvent, onCreate and onResume.
    */
   public boolean inputEnabled = true;
   @Inject
   LoginManager smsRequester;
   @Inject
   BillsRepository eventBus;
   public String phoneNumber;
   @BindView(R.id.code_sms_root)
   RelativeLayout rootView;
   @BindView(R.id.login_sms_code_1)
   TextView smsCode1;
   @BindView(R.id.login_sms_code_2)
   TextView smsCode2;
   @BindView(R.id.login_sms_code_3)
   TextView smsCode3;
   @BindView(R.id.login_sms_code_4)
   TextView smsCode4;
   @Inject
   SecurityChecker loginStateStore;
   @BindView(R.id.login_sms_code_toolbar)
   Toolbar toolbar;

   private void logAuthorizationTime() {
      // The time comes from sessionStore's own clock and is recorded each time the screen is
      // created.
      long time = sessionStore.getCurrentTimeMillis();
      DevLog.d("Registering authorization time: ", time);
      sessionStore.setAuthenticationDate(time);
   }

   private void showError(String message) {
      errorBarHandler.showMessage(smsError, message);
   }

   private void hideError() {
      errorBarHandler.hide(smsError);
   }

   private void setupToolbar() {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_lmt_logo_small);
         getSupportActionBar().setDisplayShowTitleEnabled(true);
         getSupportActionBar().setDisplayShowHomeEnabled(false);
      }

      toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
   }

   private void setupListeners() {
      smsCode1.setOnClickListener(this);
      smsCode2.setOnClickListener(this);
      smsCode3.setOnClickListener(this);
      smsCode4.setOnClickListener(this);
      // codeViews is built here, so any text change before setupListeners runs would find it null
      // in updateCodeDisplay.
      codeViews = new ArrayList();
      codeViews.add(smsCode1);
      codeViews.add(smsCode2);
      codeViews.add(smsCode3);
      codeViews.add(smsCode4);
      inputController.addTextChangedListener(this);
      // Posting defers focusing until the input view has been laid out.
      inputController.post(() -> focusInput());
      smsResend.setOnClickListener(view -> onResendClick(view));
   }

   private void onNavigationClick(View view) {
      onBackPressed();
   }

   private void onResendClick(View view) {
      resendCode();
   }

   public final void openTermsScreen() {
      startActivity(new Intent(this, TermsActivity.class));
      finish();
      overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
   }

   public final void resendCode() {
      // Resend needs a known phone number, no resend already running and no LOGIN_PUT_SMS step
      // pending. Otherwise the tap is ignored.
      if (!requestInProgress && phoneNumber != null && !loginStateStore.isPending(LoginManager.LoginStep.LOGIN_PUT_SMS)) {
         requestInProgress = true;
         hideError();
         // Clearing the text also fires onTextChanged. The explicit null update after it still
         // guarantees the boxes and enteredCode are empty.
         inputController.setText("");
         updateCodeDisplay(null);
         uiHelper.hideKeyboardFor(this);
         eventBus.show(this, rootView);
         smsRequester.resendSms(phoneNumber);
      }

   }

   public final void submitCode() {
      String code = enteredCode;
      // The code must be exactly four characters. For example, "123" and "12345" are both refused,
      // even though "12345" fills all four boxes.
      if (code != null && code.length() == 4 && !loginStateStore.isPending(LoginManager.LoginStep.LOGIN_PUT_SMS) && !requestInProgress) {
         hideError();
         // Disabling input stops further typing from changing the boxes or resubmitting until a
         // login result arrives.
         inputEnabled = false;
         uiHelper.hideKeyboardFor(this);
         eventBus.show(this, rootView);
         smsRequester.verifySms(phoneNumber, enteredCode);
      }

   }

   public void updateCodeDisplay(String value) {
      if (inputEnabled) {
         String code = value;
         // A null value is treated as an empty code. With "12", the boxes show "1", "2", "", "".
         if (value == null) {
            code = "";
         }

         enteredCode = code;

         for(int i = 0; i < codeViews.size(); ++i) {
            String digit;
            if (enteredCode.length() > i) {
               digit = String.valueOf(enteredCode.charAt(i));
            } else {
               digit = "";
            }

            ((TextView)codeViews.get(i)).setText(digit);
         }

         // Every update tries submission, so typing the fourth digit sends the code without a
         // separate button.
         submitCode();
      }

   }

   public final void focusInput() {
      inputController.requestFocusFromTouch();
      uiHelper.showKeyboardDelayed(inputController);
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onBackPressed() {
      // The default back handling runs first, and then the keyboard is hidden and the closing
      // animation applied.
      super.onBackPressed();
      uiHelper.hideKeyboardFor(this);
      overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
   }

   @Override
   public void onClick(View view) {
      focusInput();
   }

   @Override
   public void onCreate(Bundle bundle) {
      // Flags are reset before super.onCreate, so nothing in the base class sees stale values.
      requestInProgress = false;
      inputEnabled = true;
      super.onCreate(bundle);
      setContentView(R.layout.activity_sms_code);
      App.getAppComponent().visitCodeSMSActivity(this);
      ButterKnife.bind(this);
      logAuthorizationTime();
      setupToolbar();
      setupListeners();
      showNumberInfo();
   }

   @Subscribe
   public void onLoginEvent(final LoginResult result) {
      DevLog.d("Login event: ", result.getStatus(), result.getToken(), result.getMessage());
      // The result is not handled inline but inside the callback given to eventBus.hide.
      eventBus.hide(new Runnable() {
         public void run() {
            handleLoginEvent(result);
         }
      });
   }

   @Override
   public void onPause() {
      // Passing null hides without a follow-up action. The step is then released so a pending
      // LOGIN_PUT_SMS state does not outlive the visible screen.
      eventBus.hide(null);
      loginStateStore.release(LoginManager.LoginStep.LOGIN_PUT_SMS);
      super.onPause();
   }

   @Override
   public void onResume() {
      requestInProgress = false;
      inputEnabled = true;
      super.onResume();
      loginStateStore.release(LoginManager.LoginStep.LOGIN_PUT_SMS);
      // If the session already counts as recently authorized, there is no code left to enter, so
      // the screen closes.
      if (sessionStore.isRecentlyAuthorized()) {
         finish();
      }
   }

   @Subscribe
   public void onSmsReSent(final SmsResentEvent event) {
      DevLog.d("SMS re-sent: ", event.getStatus(), event.getMessage());
      // The flag is cleared at once, before the result is handled in the hide callback.
      requestInProgress = false;
      eventBus.hide(new Runnable() {
         public void run() {
            handleSmsResent(event);
         }
      });
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      DevLog.d("Text changed: ", text, count);
      // count is the number of characters inserted, so typing hides the error while deleting keeps
      // it visible.
      if (count > 0) {
         hideError();
      }

      updateCodeDisplay(text.toString());
   }

   public final void showNumberInfo() {
      Intent intent = getIntent();
      if (intent != null) {
         phoneNumber = intent.getStringExtra("EXTRA_NUMBER");
      }

      DevLog.d("Number received in activity: ", phoneNumber, intent);
      String info;
      if (phoneNumber != null) {
         // The span runs from the first occurrence of the number to the end of the formatted text,
         // so any words after the number get the style as well.
         info = String.format(this.getResources().getString(R.string.TXT_sms_code_info), phoneNumber);
         SpannableStringBuilder builder = new SpannableStringBuilder(info);
         int start = info.indexOf(phoneNumber);
         int end = info.length();
         builder.setSpan(new StyleSpan(1), start, end, 0);
         infoText.setText(builder);
      }

   }

   public final void handleLoginEvent(LoginResult result) {
      loginStateStore.release(LoginManager.LoginStep.LOGIN_PUT_SMS);
      inputEnabled = true;
      // A success whose token is null hides the error but opens no next screen. With a token,
      // hasNewAccepts chooses terms over PIN creation.
      if (result.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
         hideError();
         if (result.getToken() != null) {
            if (result.getToken().hasNewAccepts()) {
               this.scheduleTerms();
            } else {
               this.scheduleCreatePin();
            }
         }
      } else {
         // On failure the code is wiped and input refocused, so the user can retype at once.
         inputController.setText("");
         updateCodeDisplay(null);
         focusInput();
         showError(result.getMessage());
      }

   }

   public final void scheduleCreatePin() {
      (new Handler()).postDelayed(() -> openCreatePin(), 400L);
   }

   public final void scheduleTerms() {
      (new Handler()).postDelayed(() -> openTermsScreen(), 200L);
   }

   public final void handleSmsResent(SmsResentEvent event) {
      // Only a failed resend shows a message. The code is cleared and input refocused in both
      // outcomes.
      if (!event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
         showError(event.getMessage());
      }

      inputController.setText("");
      updateCodeDisplay(null);
      focusInput();
   }

   public final void openCreatePin() {
      startActivity(new Intent(this, CreatePinActivity.class));
      // Finishing here removes the code screen, so back from PIN creation does not return to code
      // entry.
      finish();
      overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
   }
}
