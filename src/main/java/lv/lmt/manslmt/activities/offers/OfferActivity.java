/*
 * Offers screen. onCreate sets up the toolbar and asks AnalyticsTracker2.loadOffers for the
 * offers, and the answer arrives as an OffersEvent in onOffers. A non-null list is stored in
 * AppDataCache, the error and refresh views are hidden, and showOffers builds one row per cached
 * offer. A null list shows the message and a refresh control that retries loadOffers. A tap goes
 * to openOffer, which opens either the offer's link or OfferDetailsActivity. Back brings
 * HomeActivity to the front and finishes this screen.
 */
package lv.lmt.manslmt.activities.offers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import app.core.AnalyticsTracker;
import app.core.AnalyticsTracker2;
import app.core.AppDataCache;
import app.core.BaseActivity;
import app.core.LocaleManager;
import app.core.OffersEvent;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.home.HomeActivity;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.IntentLauncher;

/**
 * Lists the offers. An offer for the user's numbers opens its details; an offer with only a link
 * opens the link. Back returns home.
 */
public class OfferActivity extends BaseActivity {

    @Inject
    AnalyticsTracker analytics;
    @Inject
    AppDataCache offerRepository;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    IntentLauncher detailsHandler;
    @Inject
    LocaleManager menuHandler;
    @Inject
    RefreshHandler refreshHandler;
    @Inject
    AnalyticsTracker2 navigationHandler;

    public View offersContent;
    public LinearLayout offersList;
    public RelativeLayout refreshLayout;
    public LinearLayout errorBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        // Injection must run before the analytics call and loadOffers below, since both use
        // injected fields.
        App.getAppComponent().visitOfferActivity(this);

        offersContent = findViewById(R.id.offers_content);
        offersList = findViewById(R.id.offers_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        errorBar = findViewById(R.id.offers_error_bar);

        Toolbar toolbar = findViewById(R.id.offers_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Routing the arrow through onBackPressed lets the back callback registered below handle
        // it as well.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        analytics.logEvent("offers_view_opened");
        loadOffers();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(OfferActivity.this, HomeActivity.class);
                // Reorder-to-front brings an existing HomeActivity forward instead of creating
                // another one. EXTRA_SKIP_PIN is passed to it as false.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("EXTRA_SKIP_PIN", false);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating the menu makes onPrepareOptionsMenu run again, so menuHandler sets the menu
        // up anew on each resume.
        invalidateOptionsMenu();
        menuHandler.refresh();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuHandler.setupMenu(menu, this);
        return true;
    }

    public final void loadOffers() {
        navigationHandler.loadOffers();
    }

    @Subscribe
    public void onOffers(OffersEvent event) {
        DevLog.d("Offers received: ", event.getOffers());

        if (event.getOffers() != null) {
            // OfferDetailsActivity finds its offer in the cache.
            offerRepository.setOffers(event.getOffers());
            refreshHandler.hide(refreshLayout);
            errorBarHandler.hide(errorBar);
            offersContent.setVisibility(View.VISIBLE);
            // showOffers reads the list back from the cache that was just filled, not from the
            // event.
            showOffers();
        } else {
            errorBarHandler.showMessage(errorBar, event.getMessage());
            refreshHandler.show(refreshLayout, this::loadOffers);
        }
    }

    public final void showOffers() {
        // Rows are rebuilt from scratch each time, so a repeated result replaces the rows rather
        // than adding to them.
        offersList.removeAllViews();

        for (OfferModel offer : offerRepository.getOffers()) {
            View item = getLayoutInflater().inflate(R.layout.row_offer_item, offersList, false);
            ImageView image = item.findViewById(R.id.offer_item_image);

            ((TextView) item.findViewById(R.id.offer_item_text)).setText(offer.getOfferDescription() != null
                    ? Html.fromHtml(offer.getOfferDescription()) : null);
            // With no image URL the image view is left as the row layout defines it. Otherwise
            // Picasso loads the image into it asynchronously.
            if (offer.getOfferImage() != null) {
                Picasso.get().load(offer.getOfferImage()).into(image);
            }
            item.setOnClickListener(view -> openOffer(offer));

            offersList.addView(item);
        }
    }

    public final void openOffer(OfferModel offer) {
        // The link is opened only when msisdns is null and a link is present. For example, null
        // msisdns with a link goes to openExternalUrl, while null msisdns with no link, or any
        // offer that has msisdns, goes to the details screen.
        if (offer.getMsisdns() == null && offer.getOfferLink() != null) {
            detailsHandler.openExternalUrl(this, offer.getOfferLink());
        } else {
            Intent intent = new Intent(this, OfferDetailsActivity.class);
            // Only the offer id travels in the intent, so the cache must still hold this offer
            // when the details screen starts.
            intent.putExtra("EXTRA_OFFER_ID", offer.getOfferId());
            startActivity(intent);
            overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
        }
    }
}
