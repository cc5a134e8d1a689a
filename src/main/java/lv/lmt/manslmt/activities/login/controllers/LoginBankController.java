/*
 * Runs the bank sign-in mode of the login screen. A BanksEvent fills a two-column grid and hides
 * the spinner. A bank item tap arrives as a BankItemClickedEvent, which stores the bank's URL and
 * shows the login screen. Token and result events are deferred through the lock view's callback. A
 * good token opens BankActivity with the stored URL after 200 ms. A good result opens the terms or
 * PIN screen after 400 ms. Failures go to the error bar. Events arrive only while the object is
 * registered on EventBus.
 */
package lv.lmt.manslmt.activities.login.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.login.BankActivity;
import lv.lmt.manslmt.activities.login.CreatePinActivity;
import lv.lmt.manslmt.activities.login.TermsActivity;
import lv.lmt.manslmt.adapters.BankListAdapter;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.LoginType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

import app.core.AnalyticsTracker;
import app.core.BankItemClickedEvent;
import app.core.BanksEvent;
import app.core.BankResultEvent;
import app.core.BankTokenEvent;
import app.core.BaseController;
import org.greenrobot.eventbus.EventBus;
import core.ItemSpacingDecoration;
import app.core.NetworkStateEvent;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;

public class LoginBankController implements BaseController {

    @BindView(R.id.login_include_bank_mode) LinearLayout holder;
    @BindView(R.id.login_bank_spinner) LinearLayout bankSpinner;
    @BindView(R.id.login_bank_grid) RecyclerView bankGrid;

    @BindView(R.id.login_bank_switch_account) TextView switchAccount;
    @BindView(R.id.login_bank_switch_number) TextView switchNumber;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    Context context;

    @Inject
    SessionPreferences sessionStore;

    public final LoginViewController viewController;
    public final Activity activity;

    /**
     * Raw list kept after showBanks; it stays null until the first non-null list arrives.
     */
    public List banks;
    /**
     * Set only by onBankItemClicked when the click carries a non-null URL; openBankActivity passes
     * it on unchanged as EXTRA_URL, null included.
     */
    public String selectedBankUrl;
    /**
     * Set by the two mode-switch handlers and cleared by unlockClicks or resetClickLock, so only
     * one switch tap is acted on at a time.
     */
    public boolean clickLocked;

    public LoginBankController(Activity activity, LoginViewController viewController) {
        this.viewController = viewController;
        this.activity = activity;

        selectedBankUrl = null;
        clickLocked = false;

        //Inject components and bind dependencies
        App.getAppComponent().visitLoginBankController(this);
        ButterKnife.bind(this, activity);
        setupViews();
    }

    private void setupViews() {
        bankGrid.setHasFixedSize(true);
        // Banks are laid out two per row, and the spacing decoration reads its margin from a
        // dimension resource.
        bankGrid.setLayoutManager(new GridLayoutManager(context, 2));
        bankGrid.addItemDecoration(new ItemSpacingDecoration(context, R.dimen.login_bank_item_margin));

        switchAccount.setOnClickListener(this::onAccountSwitchClick);
        switchNumber.setOnClickListener(this::onNumberSwitchClick);
    }

    public void setEventBusRegistered(boolean eventBusRegistered) {
        // Guarded the same way as in the account controller, so repeated calls with the same flag
        // change nothing.
        if (eventBusRegistered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!eventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onResume() {

    }

    private void onAccountSwitchClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            // The analytics event is logged before the switch, and the lock stays set afterwards.
            analytics.logEvent("credentials_login_clicked");
            viewController.switchLoginType(LoginType.LOGIN_TYPE_ACCOUNT);
        }
    }

    private void onNumberSwitchClick(View view) {
        if (!clickLocked) {
            clickLocked = true;
            analytics.logEvent("sms_login_clicked");
            viewController.switchLoginType(LoginType.LOGIN_TYPE_NUMBER);
        }
    }

    public final void openCreatePin() {
        viewController.launchIntent(new Intent(activity, CreatePinActivity.class), true);
    }

    private void scheduleCreatePin() {
        // Delays launching the PIN screen by 400 ms on the calling thread's Looper; scheduleTerms
        // does the same for the terms screen.
        new Handler().postDelayed(this::openCreatePin, 400);
    }

    public final void openTerms() {
        viewController.launchIntent(new Intent(activity, TermsActivity.class), true);
    }

    private void scheduleTerms() {
        new Handler().postDelayed(this::openTerms, 400);
    }

    //region Subscribers and Callbacks

    @Subscribe
    public void OnNetworkConnected(NetworkStateEvent eventData) {
        // Only a connected state acts; disconnection events are ignored.
        if (eventData.isConnected()) {
            viewController.clearSessionIfNeeded();
        }
    }

    @Override
    public void unlockClicks() {
        clickLocked = false;
    }

    public boolean hasBanks() {
        // Null and empty lists both count as no banks. For example, null gives false, an empty
        // list gives false and a list of one gives true.
        return !(banks == null || banks.size() <= 0);
    }

    /**
     * Runs from the lock callback. A success with a null result does nothing. A success with new
     * approvals opens terms after 400 ms, and any other success opens PIN creation. Any other
     * status shows its message.
     */
    public final void handleBankResult(BankResultEvent bankResultEvent) {
        DevLog.d("Bank result: ", bankResultEvent.getResult());
        if (bankResultEvent.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            if (bankResultEvent.getResult() != null) {
                if (bankResultEvent.getResult().hasNewApprovals()) {
                    scheduleTerms();
                } else {
                    scheduleCreatePin();
                }
            }
        } else {
            viewController.showError(bankResultEvent.getMessage());
        }
    }

    public final void openBankActivity() {
        // The session's skip-one-PIN flag is set before leaving for the bank page, while the
        // intent itself carries EXTRA_SKIP_PIN as false.
        sessionStore.setSkipOnePin(true);

        Intent bank_intent = new Intent(activity, BankActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing BankActivity in the task forward
        // instead of stacking a new one.
        bank_intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        //Add data to be passed
        bank_intent.putExtra("EXTRA_URL", selectedBankUrl);

        //Add previous activity's class
        bank_intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", activity.getClass());
        bank_intent.putExtra("EXTRA_SKIP_PIN", false);

        activity.startActivity(bank_intent);
        // Applied right after startActivity so the open animation replaces the default transition.
        activity.overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    public final void handleBankToken(BankTokenEvent bankTokenEvent) {
        if (bankTokenEvent.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            viewController.hideErrorBar();
            // The error bar is cleared first, and the bank page opens 200 ms later on the calling
            // thread's Looper.
            new Handler().postDelayed(this::openBankActivity, 200);
        } else {
            viewController.showError(bankTokenEvent.getMessage());
        }
    }

    @Subscribe
    public void onBankItemClicked(BankItemClickedEvent bankClickEvent) {
        DevLog.d("Bank clicked event: ", bankClickEvent.getUrl());
        // A click without a URL is ignored, and any earlier selection is kept.
        if (bankClickEvent.getUrl() != null) {
            selectedBankUrl = bankClickEvent.getUrl();
            viewController.showLoginScreen();
        }
    }

    @Subscribe
    public void onBankListReceived(BanksEvent bankListEvent) {
        showBanks(bankListEvent.getBanks());
    }

    @Subscribe
    public void onBankResult(BankResultEvent bankResultEvent) {
        // Handling waits for the lock view's callback instead of running on delivery;
        // onBankTokenReceived does the same.
        viewController.setLockCallback(() -> handleBankResult(bankResultEvent));
    }

    @Subscribe
    public void onBankTokenReceived(BankTokenEvent bankTokenEvent) {
        viewController.setLockCallback(() -> handleBankToken(bankTokenEvent));
    }

    public void resetClickLock() { clickLocked = false; }

    public void showBanks(List list) {
        // A null list is ignored, so the spinner stays and the previous banks remain.
        if (list != null) {
            viewController.hideErrorBar();
            banks = list;

            bankSpinner.setVisibility(View.GONE);
            bankGrid.setVisibility(View.VISIBLE);

            // Each call builds a new adapter over the stored list.
            bankGrid.setAdapter(new BankListAdapter(banks));
        }
    }
    //endregion
}
