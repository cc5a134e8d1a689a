/*
 * Shows a bill's payment number and an editable sum, lists banks two per row, and on a bank tap
 * checks the session before opening a BillsBankActivity with a URL built from a template. The
 * cached bank list is drawn in onCreate, and refreshed lists reach showBanks through
 * onBankListEvent; showBanks also stores paymentUrl. A bank tap records paymentAmount and
 * selectedBankId, sets payInProgress and, after 200 ms, asks paymentFlow to check the session. The
 * SessionEvent subscriber then leads to handleSessionResult, proceedToPayment and, another 200 ms
 * later, openBankPage. payInProgress blocks further bank taps until that result is handled or the
 * screen resumes.
 */
package lv.lmt.manslmt.activities.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BankListEvent;
import app.core.BillsRepository;
import app.core.BillsRepository2;
import app.core.KeyboardHelper;
import app.core.LoginManager;
import app.core.SessionEvent;
import app.core.ApiClient;
import org.greenrobot.eventbus.Subscribe;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.bills.models.BillsBankModel;
import lv.lmt.manslmt.networking.bills.models.BillsPaymentsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

/**
 * Lets the user enter a sum and pick a bank, then opens the bank's payment page
 */
public class PaymentActivity extends BaseActivity {

    @Inject
    BillsRepository2 paymentPresenter;
    @Inject
    LoginManager paymentFlow;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    ApiClient sessionStore;
    @Inject
    KeyboardHelper keyboardHelper;
    @Inject
    AppDataCache bankListProvider;
    /**
     * Installed as the sum field's only InputFilter; setSumText lifts it briefly to write
     * formatted text.
     */
    @Inject
    StringUtils amountFilter;
    /**
     * Brackets the session check: show(this, rootView) is called before it, and hide(callback)
     * wraps the handling of its result.
     */
    @Inject
    BillsRepository uiThreadRunner;

    @BindView(R.id.payment_holder)       RelativeLayout paymentHolder;
    @BindView(R.id.payment_root_view)    RelativeLayout rootView;
    @BindView(R.id.payment_toolbar)      Toolbar toolbar;
    @BindView(R.id.toolbar_title)        TextView titleText;
    @BindView(R.id.toolbar_cancel)       RelativeLayout toolbarCancel;
    @BindView(R.id.payment_error_bar)    LinearLayout errorBar;
    @BindView(R.id.payment_spinner)      LinearLayout paymentSpinner;
    @BindView(R.id.payment_bank_holder)  LinearLayout paymentBankHolder;
    @BindView(R.id.payment_sum)          EditText paymentSum;
    @BindView(R.id.payment_number)       TextView paymentNumber;
    @BindView(R.id.payment_content)      SwipeRefreshLayout refreshLayout;

    /**
     * Sum text captured on a bank tap, with the euro symbol stripped and the rest trimmed;
     * "12.50", a space and the symbol become "12.50". It is substituted for {sum}.
     */
    public String paymentAmount;
    /**
     * Template from the last bank list that had banks, in which openBankPage replaces {bank} and
     * {sum}. reloadBanks resets it to null, and proceedToPayment will not continue while it is
     * null.
     */
    public String paymentUrl;
    /**
     * Tag of the tapped bank view, which createBankView sets to the bank id.
     */
    public String selectedBankId;
    /**
     * True from an accepted bank tap until handleSessionResult or onResume clears it; while it is
     * true, bank taps are ignored.
     */
    public boolean payInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared first, so no bank tap is blocked and no URL template is assumed until showBanks
        // supplies one.
        payInProgress = false;
        paymentUrl = null;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The component call comes before any use of the @Inject fields below: setupViews reads
        // amountFilter and keyboardHelper, and showBanks is fed from bankListProvider.
        App.getAppComponent().visitPaymentActivity(this);
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();

        // Draws the cached bank list right away and sets paymentUrl from it. reloadBanks then
        // clears that URL and asks paymentPresenter for fresh data.
        showBanks(bankListProvider.getBillsPayments());

        reloadBanks();

        // Back presses go to navigateToBills rather than plain finishing. The toolbar cancel
        // button takes the same route through onBackPressed.
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackRequested(PaymentActivity.this);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the guard on return, for example from the bank page, so banks can be tapped
        // again.
        payInProgress = false;
    }

    @Subscribe
    public void onSessionEvent(SessionEvent event) {
        DevLog.d("Session event completed: ", event.getStatus());
        // Result handling runs as the callback of uiThreadRunner.hide, pairing with the show call
        // made in refreshScreen.
        uiThreadRunner.hide(() -> handleSessionResult(event));
    }

    @Subscribe
    public void onBankListEvent(BankListEvent event) {
        DevLog.d("Bank list loaded: ", event.getPayments());

        // With no payments the event's message goes to the error bar, and the banks already on
        // screen stay as they were.
        if (event.getPayments() != null) {
            showBanks(event.getPayments());
        } else {
            showError(event.getMessage());
        }
    }

    private void navigateToBills() {
        keyboardHelper.hideKeyboardDelayed(paymentSum);

        final Intent intent = new Intent(this, BillsActivity.class);
        // REORDER_TO_FRONT brings an existing BillsActivity forward instead of stacking a new one,
        // and finish then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(intent);
        finish();

        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }
    
    private void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    private void setupToolbar() {
        toolbar.bringToFront();
        String title = getTitleText();
        setSupportActionBar(toolbar);

        // The action bar's own title, home and up views are all turned off, so only titleText and
        // toolbarCancel show in the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            if (titleText != null) {
                titleText.setText(title);
            }

            if (toolbarCancel != null) {
                toolbarCancel.setOnClickListener(this::onCancelClicked);
            }
        }
    }

    private void setupViews() {
        String sum = getPaymentSum();

        refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // The spinner stays visible until showBanks receives a list with banks.
        paymentSpinner.setVisibility(View.VISIBLE);
        paymentBankHolder.setVisibility(View.GONE);
        paymentNumber.setText(getPaymentNumber());
        paymentSum.setText(sum);

        // A preset sum is formatted at once through clearSumFocus; with no sum the field takes
        // focus for typing. An empty extra counts as preset, and formatting leaves it untouched.
        if (sum != null) {
            clearSumFocus();
        } else {
            paymentSum.requestFocus();
        }

        // The filter is set after setText, so the preset formatted sum is not run through it.
        paymentSum.setFilters(new InputFilter[]{amountFilter});
        paymentSum.setOnEditorActionListener(this::onEditorAction);
        paymentSum.setOnClickListener(this::onSumClicked);
        paymentHolder.setOnClickListener(this::onHolderClicked);
    }

    /**
     * Moving focus to paymentHolder and hiding the cursor takes the field out of editing.
     * onSumFocusLost is posted to the field, so it runs after the current UI work.
     */
    private void clearSumFocus() {
        DevLog.d("Clearing focus");

        keyboardHelper.hideKeyboardDelayed(paymentSum);
        paymentHolder.requestFocus();
        paymentSum.setCursorVisible(false);
        paymentSum.post(this::onSumFocusLost);
    }

    public final void onSumFocusLost() {
        final String text = paymentSum.getText().toString();

        DevLog.d("Focus lost: ", text);

        final String euro = getResources().getString(R.string.TXT_euro_symbol);

        // Appends a space and the euro symbol to non-empty text that lacks the symbol, so "12.50"
        // becomes "12.50", a space and the symbol. Empty text and text that already holds the
        // symbol are left alone, so repeated calls do not stack symbols.
        if (text.length() > 0 && !text.contains(euro)) {
            final String sum = text + " " + euro;

            DevLog.d("Setting sum: ", sum);
            setSumText(sum);
        }
    }

    private void onSumClicked(View view) {
        paymentSum.setCursorVisible(true);

        final String text = paymentSum.getText().toString();

        DevLog.d("Focus gained: ", text);

        final String euro = getResources().getString(R.string.TXT_euro_symbol);

        // Reverses onSumFocusLost when the field is tapped: the symbol is removed and the rest
        // trimmed, leaving the bare number to edit.
        if (text.contains(euro)) {
            final String sum = text.replace(euro, "").trim();

            DevLog.d("Setting sum: ", sum);

            setSumText(sum);
        }
    }

    public final void onBankClicked(View view) {
        DevLog.d("Bank clicked: ", view.getTag());

        // Ignored while a payment is in progress, or when the tapped view has no tag or an empty
        // one.
        if (!payInProgress && view.getTag() != null) {
            if (view.getTag().toString().length() > 0) {
                // The symbol formatting from clearSumFocus is posted and runs later, so the text
                // read below may or may not hold the symbol; the replace handles both cases.
                clearSumFocus();

                // An empty field shows the enter-sum error and leaves payInProgress false, so
                // another tap can retry.
                if (paymentSum.getText().toString().length() == 0) {
                    showError(getResources().getString(R.string.ERR_payment_enter_sum));
                } else {
                    hideErrorBar();
                    payInProgress = true;
                    paymentAmount = paymentSum.getText().toString()
                            .replace(getResources().getString(R.string.TXT_euro_symbol), "").trim();
                    selectedBankId = view.getTag().toString();
                    scheduleRefresh();
                }
            }
        }
    }

    public final void onCancelClicked(View view) {
        onBackPressed();
    }

    public final void onRefresh() {
        clearSumFocus();
        reloadBanks();
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DevLog.d("Keyboard event: ", actionId, event);
        clearSumFocus();
        return false;
    }

    public final void onHolderClicked(View view) {
        clearSumFocus();
    }

    public final void scheduleRefresh() {
        // Waits 200 ms on a Handler bound to the current thread's looper, then calls
        // refreshScreen.
        new Handler().postDelayed(this::refreshScreen, 200);
    }

    public final void refreshScreen() {
        uiThreadRunner.show(this, rootView);
        paymentFlow.checkSession();
    }

    public final void handleSessionResult(SessionEvent event) {
        // The guard is cleared before branching, so after either outcome banks can be tapped
        // again. Only an exact STATUS_SUCCESS match proceeds.
        payInProgress = false;

        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS) ) {
            proceedToPayment();
        } else {
            showError(event.getMessage());
        }
    }

    public final void proceedToPayment() {
        // All three values are needed to build the URL. If any is missing, for example paymentUrl
        // cleared by reloadBanks, showError is called with a null message.
        if (selectedBankId != null && paymentAmount != null && paymentUrl != null) {
            new Handler().postDelayed(this::openBankPage,200);
        } else {
            payInProgress = false;
            showError(null);
        }
    }
    
    public final void openBankPage() {
        // Each occurrence of a placeholder is replaced: template "pay/{bank}/{sum}" with bank "X"
        // and amount "12.50" gives "pay/X/12.50".
        String url = paymentUrl.replace("{bank}", selectedBankId);
        url = url.replace("{sum}", paymentAmount);

        final Intent intent = new Intent(this, BillsBankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("EXTRA_URL", url);
        // A Class object is Serializable, so it can travel as an extra that identifies this screen
        // to BillsBankActivity.
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY", getClass());
        intent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(intent);

        // Unlike navigateToBills, this path does not finish the current screen.
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Sets the sum text with the input filter removed, so formatted text is accepted.
     */
    public final void setSumText(String value) {
        paymentSum.setFilters(new InputFilter[0]);
        paymentSum.setText(value);

        // setSelection moves the cursor to the end of the text and is skipped for null or empty
        // values. The filter is restored last, so later typing is filtered again.
        if (value != null && value.length() > 0) {
            paymentSum.setSelection(value.length());
        }

        paymentSum.setFilters(new InputFilter[]{amountFilter});
    }

    public final void reloadBanks() {
        hideErrorBar();
        // With the template cleared, a bank tap cannot proceed until showBanks stores a fresh one.
        paymentUrl = null;
        paymentPresenter.loadPayments();
    }
    
    public final void showBanks(BillsPaymentsModel model) {
        // The pull-to-refresh indicator is stopped in every case, even when the model or its bank
        // list is null and nothing else changes.
        refreshLayout.setRefreshing(false);

        if (model != null && model.getBanks() != null) {
            paymentUrl = model.getPaymentUrl();
            paymentSpinner.setVisibility(View.GONE);
            paymentBankHolder.setVisibility(View.VISIBLE);
            // Old rows are removed, so repeated calls redraw the list rather than append to it.
            paymentBankHolder.removeAllViews();

            LinearLayout currentLayout = createBankRow();
            final int lastIndex = model.getBanks().size() - 1;

            // Banks are laid out two per row
            for (int i = 0; i <= lastIndex; i++) {
                final LinearLayout newItem = createBankView(model.getBanks().get(i));

                if (newItem != null) {
                    // Width 0 with weight 1 inside a row of weight sum 2 gives each item half the
                    // row width.
                    final LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.weight = 1;
                    newItem.setLayoutParams(layoutParams);
                    currentLayout.addView(newItem);

                    // A row is added after each odd index or at the last index: for five banks (0
                    // to 4) the rows hold 0–1, 2–3 and 4 alone, which leaves half of the last row
                    // empty. A null item is skipped without this check.
                    if (i % 2 != 0 || i == lastIndex) {
                        paymentBankHolder.addView(currentLayout);
                        currentLayout = createBankRow();
                    }
                }
            }
        }
    }

    private void showError(String error) {
        // Stops the refresh indicator, so a failed refresh does not keep spinning.
        refreshLayout.setRefreshing(false);
        errorBarHandler.showMessage(errorBar, error);
    }

    public final LinearLayout createBankRow() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setWeightSum(2);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    public final LinearLayout createBankView(BillsBankModel bank) {
        LinearLayout itemLayout = null;

        if (bank != null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the XML root's layout params are dropped; showBanks sets
            // its own weighted params.
            itemLayout = (LinearLayout) inflater.inflate(R.layout.row_bill_bank_item, null);

            final RelativeLayout layout   = (RelativeLayout) itemLayout.findViewById(R.id.bill_bank_item);
            final ImageView image         = (ImageView) itemLayout.findViewById(R.id.bill_bank_image);
            final TextView textView       = (TextView) itemLayout.findViewById(R.id.bill_bank_text);

            layout.setOnClickListener(this::onBankClicked);
            // The tag carries the bank id that onBankClicked reads as selectedBankId. The same id
            // serves as the label until the logo loads.
            layout.setTag(bank.getId());
            textView.setText(bank.getId());

            // The label is hidden only once the logo loads. On an error, or with no image URL, the
            // id text stays.
            if (bank.getImg() != null && bank.getImg().length() > 0) {
                Picasso.get()
                        .load(bank.getImg())
                        .fit()
                        .centerInside()
                        .into(image, new Callback() {
                            @Override
                            public void onSuccess() {
                                textView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            }
        }

        return itemLayout;
    }

    public final String getPaymentSum() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PAYMENT_SUM")) {
            String result = getIntent().getStringExtra("EXTRA_PAYMENT_SUM");

            // A non-empty extra is formatted through the TXT_euro_sum string resource, and an
            // empty one is returned unchanged. A missing extra gives null.
            if (result != null && result.length() > 0) {
                result = getResources().getString(R.string.TXT_euro_sum, result);
            }

            return result;
        }

        return null;
    }
    
    public final String getPaymentNumber() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PAYMENT_NR")) {
            return getIntent().getStringExtra("EXTRA_PAYMENT_NR");
        }

        return null;
    }

    public final String getTitleText() {
        String result = getResources().getString(R.string.TXT_title_payment);

        // A non-null EXTRA_PAYMENT_TITLE replaces the default resource title.
        if (getIntent() != null && getIntent().getStringExtra("EXTRA_PAYMENT_TITLE") != null) {
            result = getIntent().getStringExtra("EXTRA_PAYMENT_TITLE");
        }

        return result;
    }

    /**
     * Static entry that the back-press callback uses to reach the private navigateToBills.
     */
    public static void onBackRequested(PaymentActivity activity) {
        activity.navigateToBills();
    }
}
