/*
 * Shows the login terms and posts the user's acceptance to the server. onCreate records the
 * authorization time, sets up the toolbar and the list, and calls fetchAccounts on the
 * LoginManager. The list is filled when a successful TermsEvent reaches its EventBus subscriber.
 * Each TermCheckedEvent recomputes allRequiredChecked, which enables the continue button. A click
 * posts a map of term names to a date or "0". The resulting TermsAcceptedEvent then opens
 * CreatePinActivity or shows the error. The SecurityChecker step LOGIN_PUT_TERMS is released on
 * pause and on every acceptance result.
 */
package lv.lmt.manslmt.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import app.core.AppActivity;
import app.core.BillsRepository;
import app.core.LoginManager;
import app.core.SecurityChecker;
import app.core.SessionPreferences;
import org.greenrobot.eventbus.Subscribe;
import app.core.TermCheckedEvent;
import app.core.TermsAcceptedEvent;
import app.core.TermsEvent;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.adapters.TermsListAdapter;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.login.models.TermModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

public class TermsActivity extends AppActivity {

    /**
     * Error bar handler
     */
    @Inject
    ErrorBarHandler errorBarHandler;

    /**
     * View bindings
     */
    @BindView(R.id.login_terms_toolbar)
    Toolbar toolbar;

    @BindView(R.id.login_terms_list)
    RecyclerView termsList;

    @BindView(R.id.login_terms_spinner)
    LinearLayout termsSpinner;

    @BindView(R.id.login_terms_button)
    RelativeLayout termsButton;

    @BindView(R.id.login_terms_button_text)
    TextView termsButtonText;

    @BindView(R.id.login_terms_error_bar)
    LinearLayout termsError;

    @BindView(R.id.terms_root_view)
    RelativeLayout rootView;

    /**
     * Terms
     */
    public List terms;

    /**
     * Whether all required terms are checked
     */
    public boolean allRequiredChecked;

    /**
     * Login manager
     */
    @Inject
    LoginManager termsPresenter;

    /**
     * Login step tracker
     */
    @Inject
    SecurityChecker sessionGuard;

    /**
     * Navigator
     */
    @Inject
    BillsRepository navigation;

    /**
     * User settings
     */
    @Inject
    SessionPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        // Init injectables
        App.getAppComponent().visitTermsActivity(this);

        // Init view binding
        ButterKnife.bind(this);

        // Save date/time of authorization
        registerAuthorizationTime();

        // Initialize controls
        setupToolbar();
        // setupTermsList calls updateTermsButton while terms is still null, so the button starts
        // disabled.
        setupTermsList();

        // Get terms from server
        termsPresenter.fetchAccounts();
    }

    @Override
    public void onPause() {
        // Undoes navigation.show over rootView with no callback and releases the LOGIN_PUT_TERMS
        // step, which onTermsButtonClick checks with isPending.
        navigation.hide(null);
        sessionGuard.release(LoginManager.LoginStep.LOGIN_PUT_TERMS);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Finish activity if already authorized
        if (settings.isRecentlyAuthorized()) {
            // Checked on every resume, including the first one right after onCreate wrote the
            // authentication date through registerAuthorizationTime.
            finish();
        }
    }

    @Subscribe
    public void onTermChecked(final TermCheckedEvent event) {
        DevLog.d("Term checked: ", event.getTermName());
        // Any change rescans the whole list instead of tracking only the term named in the event.
        updateTermsButton();
    }

    @Subscribe
    public void onTermsAcceptedEvent(final TermsAcceptedEvent event) {
        DevLog.d("Terms accepted: ", event.getStatus(), event.getMessage());
        // Released for failures as well as for success.
        sessionGuard.release(LoginManager.LoginStep.LOGIN_PUT_TERMS);

        // Check request status
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            // Navigate to next screen
            navigateAfterAcceptance();
        } else {
            // Show error bar
            navigation.hide(null);
            // The preceding hide passes no callback, so on failure the user stays on this screen
            // with the list and can click again.
            showErrorBar(event.getMessage());
        }
    }

    @Subscribe
    public void onTermsEvent(final TermsEvent event) {
        DevLog.d("Terms received: ", event.getStatus(), event.getMessage());

        // Check request status
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            // Update list contents
            showTerms(event.getTerms());
        } else {
            // Show error bar
            showErrorBar(event.getMessage());
            // On failure terms keeps its previous value and the button state is not recomputed, so
            // a screen with no terms keeps a disabled button.
            termsSpinner.setVisibility(View.GONE);
        }
    }

    private void onToolbarNavigation(final View view) {
        closeActivity();
    }

    /**
     * Ignores the click unless every required term is checked and the SecurityChecker does not
     * report LOGIN_PUT_TERMS as pending.
     */
    private void onTermsButtonClick(final View view) {
        // Accept terms if all required ones are checked
        if (allRequiredChecked
                && !sessionGuard.isPending(LoginManager.LoginStep.LOGIN_PUT_TERMS)) {
            DevLog.d("Terms continue clicked");

            // Every term is sent, checked or not. A checked term maps its name to the current date
            // formatted as yyyyMMdd in the default time zone and locale; an unchecked term maps to
            // "0". Two terms with the same name leave only the later value in the map.
            final Map<String, String> terms = new HashMap<String, String>();

            // Add terms with included values
            for (final TermModel term : (List<TermModel>) this.terms) {
                final String id = term.getName();
                final String value = term.isChecked()
                        ? new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(
                                new GregorianCalendar(TimeZone.getDefault()).getTime()) : "0";
                DevLog.d("Term added: ", id, value);
                terms.put(id, value);
            }

            // Shown before the request is posted and undone by hide in the acceptance handler or
            // in onPause.
            navigation.show(this, rootView);

            // Post terms to server
            termsPresenter.acceptTerms(terms);
        }
    }

    private void setupToolbar() {
        // Setup toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setLogo(R.drawable.ic_lmt_logo_small);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's navigation icon closes the screen through closeActivity, with the close
        // animation.
        toolbar.setNavigationOnClickListener(view -> onToolbarNavigation(view));
    }

    private void setupTermsList() {
        // Terms list recycler view
        termsList.setHasFixedSize(false);
        termsList.setLayoutManager(new LinearLayoutManager(this));

        // Setup terms continue button
        termsButton.setOnClickListener(view -> onTermsButtonClick(view));
        updateTermsButton();
    }

    private void registerAuthorizationTime() {
        // Reads the current time from SessionPreferences and stores it as the authentication date,
        // so each creation of this screen overwrites the previous value.
        final long authorizationTime = settings.getCurrentTimeMillis();
        DevLog.d("Registering authorization time: ", authorizationTime);
        settings.setAuthenticationDate(authorizationTime);
    }

    public final void showTerms(final List terms) {
        // Stores the list reference that updateTermsButton and the click handler iterate; a new
        // adapter is built each time terms arrive.
        this.terms = terms;
        final TermsListAdapter adapter = new TermsListAdapter(terms);

        // Set adapter to recycler view
        termsList.setAdapter(adapter);
        termsList.setVisibility(View.VISIBLE);
        termsSpinner.setVisibility(View.GONE);

        updateTermsButton();
        // A successful load clears any earlier error bar.
        hideErrorBar();
    }

    private void closeActivity() {
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    public final void goToCreatePin() {
        final Intent nextActivity = new Intent(this, CreatePinActivity.class);
        // The next screen starts before this one finishes, so the terms screen leaves the back
        // stack.
        startActivity(nextActivity);
        finish();
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    private void navigateAfterAcceptance() {
        // goToCreatePin is handed to navigation.hide as its callback rather than called directly
        // here.
        navigation.hide(() -> goToCreatePin());
    }

    private void showErrorBar(final String message) {
        errorBarHandler.showMessage(termsError, message);
    }

    private void hideErrorBar() {
        errorBarHandler.hide(termsError);
    }

    public final void updateTermsButton() {
        // Make sure to disable button when there is no data
        allRequiredChecked = false;

        // Enable/disable terms button
        if (terms != null && terms.size() > 0) {
            // The flag starts true and turns false at the first term with getRequired() == 1 that
            // is unchecked; optional terms do not block. For example, required flags 1, 0, 1 with
            // checks yes, no, no give false because of the third term.
            allRequiredChecked = true;
            for (final TermModel term : (List<TermModel>) terms) {
                if (term.getRequired() == 1 && !term.isChecked()) {
                    allRequiredChecked = false;
                    break;
                }
            }
        }

        DevLog.d("Enabling terms button: " + allRequiredChecked);
        // The enabled state and the text colour follow the same flag: white when enabled, dark
        // gray when disabled.
        termsButton.setEnabled(allRequiredChecked);
        termsButtonText.setTextColor(getResources()
                .getColor(allRequiredChecked ? R.color.lmt_white : R.color.lmt_gray_dark));
    }
}
