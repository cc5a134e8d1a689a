/*
 * Shows one cached offer, found by the EXTRA_OFFER_ID intent extra, with one row per subscriber
 * number; tapping a row's button starts a confirm-then-accept flow. The subscriptionPresenter asks
 * for confirmation, and its callback calls startSubscription. That method shows the flowController
 * overlay and hands the number and offer id to router.acceptOffer. The outcome comes back as an
 * OfferAcceptedEvent in onOfferAccepted, which hides the overlay and then opens the success view
 * or the error bar. The busy flag is set by a row click and cleared by every callback, by onResume
 * and by onCreate, so only one subscriber flow runs at a time. Back navigation first closes
 * whichever overlay is open and otherwise returns to the previous activity.
 */
package lv.lmt.manslmt.activities.offers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.offers.models.OfferConfirmModel;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.networking.offers.models.OfferMsisdnModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.AnalyticsTracker;
import app.core.AnalyticsTracker2;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsRepository;
import app.core.CrashReporter2;
import app.core.LocaleManager;
import app.core.OfferAcceptedEvent;
import app.core.ReportExporter;
import org.greenrobot.eventbus.Subscribe;

public class OfferDetailsActivity extends BaseActivity {

    /**
     * Injected fields stay null until onCreate asks the app component for injection, so nothing
     * may use them before that call.
     */
    @Inject
    ReportExporter subscriptionPresenter;
    @Inject
    CrashReporter2 confirmController;
    @Inject
    LocaleManager menuHandler;
    @Inject
    AppDataCache offerRepository;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsTracker2 router;
    @Inject
    BillsRepository flowController;
    @Inject
    StringUtils stringUtils;
    @Inject
    ErrorBarHandler errorBarHandler;

    /**
     * ButterKnife fills these view fields in onCreate and sets them to null again on unbind.
     */
    @BindView(R.id.home_offer_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.offer_image)
    ImageView offerImage;
    @BindView(R.id.offer_error_bar)
    LinearLayout errorBar;
    @BindView(R.id.offer_info_text)
    TextView offerInfo;
    @BindView(R.id.offer_number_holder)
    LinearLayout offerHolder;
    @BindView(R.id.offer_number_list)
    LinearLayout offerItemHolder;
    @BindView(R.id.offer_details_root)
    RelativeLayout rootView;
    @BindView(R.id.offer_image_placeholder)
    ImageView imagePlaceholder;

    // Guards against handling several subscriber clicks at once
    public boolean busy;

    /**
     * Passed as the hide callback in clearPendingAndReset, so busy is cleared only once the
     * subscription confirmation has been hidden.
     */
    public final void clearProcessing() {
        busy = false;
    }

    /**
     * Has the same effect as clearProcessing, but is used as the callback when confirmController
     * is hidden.
     */
    public final void clearProcessingFlag() {
        busy = false;
    }

    /**
     * Hides the confirmController view and clears busy once hiding completes; navigateBack calls
     * it when that view is showing.
     */
    private void requestConfirmation() {
        confirmController.hide(this::clearProcessingFlag);
    }

    private void setupToolbar() {
        // Raised so the toolbar draws above sibling views in the layout.
        toolbar.bringToFront();

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is turned off; the separate title TextView shows the offers title
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_title_offers);
            }
        }
        // The up arrow goes through onBackPressed, so it follows the same back handling as the
        // system back button.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Does nothing when getOffer returns null, so the screen keeps its layout defaults.
     */
    private void populateOffer() {
        OfferModel model = getOffer();

        if (model != null) {
            String image = model.getOfferImage();

            stringUtils.setHtmlWithLinks(offerInfo, model.getOfferDescription());

            // Download image only if it is defined
            if (image != null && image.length() > 0) {
                // Picasso fills offerImage asynchronously, and the callback shows the placeholder
                // only when loading fails.
                Picasso.get().load(image).into(offerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        imagePlaceholder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        imagePlaceholder.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The subscriber section is shown only for a non-empty number array; otherwise
            // offerHolder keeps its layout visibility.
            if (model.getMsisdns() != null && model.getMsisdns().length > 0) {
                // Additional info
                offerHolder.setVisibility(View.VISIBLE);

                // Build record list
                offerItemHolder.removeAllViews();

                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout item;
                RelativeLayout button;
                TextView phoneLabel;
                TextView nameLabel;
                View divider;

                for (int i = 0; i < model.getMsisdns().length; i++) {
                    // Copied into final locals per iteration so that each row's click lambda
                    // captures its own entry.
                    final String offerId = model.getOfferId();
                    final OfferMsisdnModel entry = model.getMsisdns()[i];
                    final OfferConfirmModel confirm = model.getConfirm();

                    // Inflated with a null parent, so the row root's XML layout params are not
                    // applied before addView.
                    item = (LinearLayout) layoutInflater.inflate(R.layout.row_offer_subscriber_item, null);
                    button = item.findViewById(R.id.offer_connect_button);
                    phoneLabel = item.findViewById(R.id.offer_number_text);
                    nameLabel = item.findViewById(R.id.offer_name_text);
                    divider = item.findViewById(R.id.offer_divider);

                    phoneLabel.setText(entry.getMsisdn());
                    // Uses the TXT_name_not_set string when the name is null or empty.
                    nameLabel.setText(entry.getName() != null && entry.getName().length() > 0 ? entry.getName() : getResources().getString(R.string.TXT_name_not_set));

                    button.setOnClickListener(view -> onSubscriberClicked(entry, confirm, offerId, view));
                    // Hides the divider only under the last row; with 3 numbers, rows 0 and 1 show
                    // it and row 2 does not. INVISIBLE keeps the space.
                    divider.setVisibility(i == model.getMsisdns().length - 1 ? View.INVISIBLE : View.VISIBLE);

                    // Populate entry view
                    offerItemHolder.addView(item);
                }
            }
        }
    }

    public final void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Runs as the showConfirmation callback. It clears busy first, then starts the subscription
     * only if the presenter reports confirmation.
     */
    public final void submitSubscription(OfferMsisdnModel entry, String offerId) {
        busy = false;
        if (subscriptionPresenter.isConfirmed()) {
            startSubscription(entry.getMsisdn(), offerId);
        }
    }

    /**
     * A click while busy is true is ignored; busy stays set until a callback, a result or onResume
     * clears it.
     */
    public final void onSubscriberClicked(OfferMsisdnModel entry, OfferConfirmModel confirmOption, String offerId, View view) {
        // Event guard
        if (!busy) {
            busy = true;

            DevLog.d("Offer subscriber clicked: ", subscriptionPresenter.isShowing(), entry, confirmOption);

            subscriptionPresenter.showConfirmation(this, rootView, entry, confirmOption, () -> submitSubscription(entry, offerId));
        }
    }

    /**
     * Static entry point used by the back-press callback registered in onCreate.
     */
    public static void finishFlow(OfferDetailsActivity host) {
        host.navigateBack();
    }

    /**
     * Uses the class passed as an extra, falling back to OfferActivity when the intent or the
     * extra is missing.
     */
    private Class getPreviousActivity() {
        if (getIntent() != null && getIntent().hasExtra("EXTRA_PREVIOUS_ACTIVITY")) {
            return (Class) getIntent().getSerializableExtra("EXTRA_PREVIOUS_ACTIVITY");
        }

        return OfferActivity.class;
    }

    /**
     * Checks in order: a showing subscription confirmation is closed, then a showing
     * confirmController view, and only then does the screen leave.
     */
    private void navigateBack() {
        if (subscriptionPresenter.isShowing()) {
            clearPendingAndReset();

        } else if (confirmController.isShowing()) {
            requestConfirmation();

        } else {
            Intent intent = new Intent(this, getPreviousActivity());

            // Reuse existing activity instance
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.putExtra("EXTRA_SKIP_PIN", false);

            startActivity(intent);

            finish();

            // Called after finish so that the close animation replaces the default transition.
            overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
        }
    }

    public final void clearPendingAndReset() {
        subscriptionPresenter.hide(this::clearProcessing);
    }

    /**
     * Hides the error bar via errorBarHandler; startSubscription calls it to clear any earlier
     * message.
     */
    public void showErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    public void showError(String message) {
        errorBarHandler.showMessage(errorBar, message);
    }

    /**
     * Clears the error bar and shows the flowController overlay over rootView before the accept
     * request; the result arrives later as an OfferAcceptedEvent.
     */
    public final void startSubscription(String entry, String offerId) {
        showErrorBar();
        flowController.show(this, rootView);
        router.acceptOffer(entry, offerId);
    }

    /**
     * Returns null when there is no EXTRA_OFFER_ID extra, or when the repository has no offer for
     * that id.
     */
    public final OfferModel getOffer() {
        OfferModel result = null;

        if (getIntent() != null && getIntent().hasExtra("EXTRA_OFFER_ID")) {
            // Look up the cached offer
            String id = getIntent().getStringExtra("EXTRA_OFFER_ID");

            result = offerRepository.findOffer(id);
        }

        return result;

    }

    /**
     * Clears busy before branching, so the user can retry after an error.
     */
    public final void handleConfirmResult(OfferAcceptedEvent result) {
        busy = false;

        if (result.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            openSuccessScreen();
        } else {
            showError(result.getMessage());
        }
    }

    public final void openSuccessScreen() {
        confirmController.showSuccess(this, rootView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);

        App.getAppComponent().visitOfferDetailsActivity(this);
        ButterKnife.bind(this);

        busy = false;

        setupToolbar();

        populateOffer();

        // Track
        String offerId = null;
        if (getIntent() != null && getIntent().hasExtra("EXTRA_OFFER_ID")) {
            offerId = getIntent().getStringExtra("EXTRA_OFFER_ID");
        }
        if (offerId != null) {
            analytics.logEvent("offer_details_view_opened", offerId);
        } else {
            analytics.logEvent("offer_details_view_opened");
        }

        // Enabled from the start and tied to this activity's lifecycle; every system back press
        // goes to finishFlow.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishFlow(OfferDetailsActivity.this);
            }
        });
    }

    @Subscribe
    public void onOfferAccepted(OfferAcceptedEvent event) {
        // The result is handled only after the flowController overlay has finished hiding.
        flowController.hide(() -> handleConfirmResult(event));
    }

    @Override
    public void onPause() {
        // All three overlays are hidden with no callback, so busy is not cleared here; onResume
        // resets it.
        subscriptionPresenter.hide(null);
        confirmController.hide(null);
        flowController.hide(null);

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_home, menu);

        // menuHandler adjusts the freshly inflated menu_home items for this activity.
        menuHandler.setupMenu(menu, this);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forces onPrepareOptionsMenu to run again so the menu reflects the menuHandler's current
        // state.
        this.invalidateOptionsMenu();
        busy = false;

        if (menuHandler != null) {
            menuHandler.refresh();
        }
    }
}
