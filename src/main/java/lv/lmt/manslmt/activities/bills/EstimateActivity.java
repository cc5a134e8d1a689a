/*
 * Estimate screen that hands its content to an injected view controller, forwarding show and hide
 * on resume and pause and event-bus registration on start and stop. Back chooses between the bills
 * and home screens using a one-shot intent extra.
 */
package lv.lmt.manslmt.activities.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.controllers.EstimateViewController;
import lv.lmt.manslmt.activities.home.HomeActivity;

import app.core.BaseActivity;
import app.core.LocaleManager;
import app.core.SessionPreferences;

import androidx.activity.OnBackPressedCallback;

public class EstimateActivity extends BaseActivity {

    @BindView(R.id.estimate_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @Inject
    SessionPreferences userSession;

    @Inject
    EstimateViewController viewController;
    @Inject
    LocaleManager menuHelper;

    private void setupToolbar() {
        toolbar.bringToFront();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_title_estimate);
            }
        }
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_estimate);
        // Injection follows setContentView and precedes ButterKnife binding and controller init,
        // which use the injected and bound fields.
        App.getAppComponent().visitEstimateActivity(this);
        ButterKnife.bind(this);

        setupToolbar();
        viewController.init(this);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateAfterBack();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Controller hide runs after the base pause; show runs after the base resume.
        viewController.onHide();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHelper.setupMenu(menu, this);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the options menu prepare again so the home menu is inflated and set up by the
        // locale helper.
        invalidateOptionsMenu();
        viewController.onShow();

        if (menuHelper != null) menuHelper.refresh();
    }

    @Override
    public void onStart() {
        // Here registration follows super.onStart and removal follows super.onStop.
        super.onStart();
        viewController.setEventBusRegistered(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewController.setEventBusRegistered(false);

    }

    private void onNavigationClick(View view) {
        // Goes through the back dispatcher, so the toolbar arrow ends in navigateAfterBack too.
        onBackPressed();
    }

    // Reads the one-shot flag and removes it from the intent
    public final boolean hasReturnToBillsExtra() {
        // Example: extra true returns true once and a second call returns false; extra false or
        // absent returns false.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_RETURN_TO_BILLS")) {
            boolean shouldReturn = getIntent().getBooleanExtra("EXTRA_RETURN_TO_BILLS", false);
            getIntent().removeExtra("EXTRA_RETURN_TO_BILLS");
            return shouldReturn;
        }
        return false;
    }

    private void navigateAfterBack() {
        // Bills is the target only when the extra was present and true; otherwise home.
        Intent target = hasReturnToBillsExtra() ? new Intent(this, BillsActivity.class) : new Intent(this, HomeActivity.class);
        // Brings an existing target activity forward rather than adding another; this screen then
        // finishes with the close animations.
        target.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        target.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(target);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }
}
