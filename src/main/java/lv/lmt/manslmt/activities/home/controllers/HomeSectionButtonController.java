/*
 * Drives the home screen's grid of shortcut buttons. The constructor injects its dependencies,
 * binds the RecyclerView and attaches a MenuAdapter that reports taps back here. setSections gives
 * the adapter its items, but only while the cache holds home data. A tap arrives in onItemClick as
 * a key string, which findButtonType resolves to an IconMapper.ButtonType. The switch then has
 * HomeViewController open a section, start an activity or open a web view. The lifecycle hooks do
 * nothing.
 */
package lv.lmt.manslmt.activities.home.controllers;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import app.core.AppDataCache;
import app.core.BaseController;
import app.core.IconMapper;
import app.core.MenuAdapter;
import app.core.SessionPreferences;
import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.activities.bills.BillsActivity;
import lv.lmt.manslmt.activities.bills.EstimateActivity;
import lv.lmt.manslmt.activities.chat.ChatActivity;
import lv.lmt.manslmt.activities.contacts.ContactsActivity;
import lv.lmt.manslmt.activities.devices.DeviceActivity;
import lv.lmt.manslmt.activities.home.ArchiveActivity;
import lv.lmt.manslmt.activities.offers.OfferActivity;
import lv.lmt.manslmt.activities.service.AddFundsActivity;
import lv.lmt.manslmt.activities.settings.SettingsActivity;

public class HomeSectionButtonController implements BaseController, MenuAdapter.ItemClickCallback {

    @Inject
    AppDataCache sectionStore;
    @Inject
    HomeViewController homeViewController;
    @Inject
    SessionPreferences userSession;

    /**
     * Created during field initialisation with this controller as its click callback, so it exists
     * before the constructor attaches it and every tap lands in onItemClick.
     */
    public MenuAdapter buttonAdapter = new MenuAdapter(this);

    @BindView(R.id.rv_home) RecyclerView recyclerView;

    public HomeSectionButtonController(Activity activity) {
        // Injection runs first so the three injected fields are set before the adapter can call
        // back into this object.
        App.getAppComponent().visitHomeSectionButtonController(this);

        // recyclerView stays null until this bind, so it must come before the layout manager and
        // adapter are set.
        ButterKnife.bind(this, activity);

        // Three columns, so seven buttons fill rows of 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(buttonAdapter);
    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onSectionsCleared() {

    }

    @Override
    public void onItemClick(String buttonType, String msisdn, String okUrl) {
        // A null or unknown key gives null and the tap is ignored.
        IconMapper.ButtonType type = findButtonType(buttonType);
        if (type != null) {
            switch (type) {
                case BILLS:
                    // Limited-access sessions get the estimate screen instead of bills.
                    homeViewController.launchActivityDelayed(userSession.isLimitedAccess() ? EstimateActivity.class : BillsActivity.class);
                    break;
                case SERVICES:
                    homeViewController.showServicesSection();
                    break;
                case DEVICES:
                    homeViewController.launchActivityDelayed(DeviceActivity.class);
                    break;
                case ITIC:
                    homeViewController.showRoamingSection();
                    break;
                case CHANGE_OKARTE:
                    // The tapped item's number is stored as the selected number before navigating,
                    // so the setting is already in place when the service screen starts.
                    userSession.setSelectedNumber(msisdn);
                    homeViewController.navigateToService(AddFundsActivity.class);
                    break;
                case TV:
                    homeViewController.showTvSection();
                    break;
                case OFFERS:
                    homeViewController.startActivityFromHome(OfferActivity.class);
                    break;
                case CHAT:
                    homeViewController.startActivityFromHome(ChatActivity.class);
                    break;
                case KC:
                    // Opens contacts with the extra "contacts_type" set to "contacts_kc".
                    homeViewController.startActivityFromHomeWithExtras(ContactsActivity.class, "contacts_type", "contacts_kc");
                    break;
                case HISTORY:
                    homeViewController.startActivityFromHome(ArchiveActivity.class);
                    break;
                case SETTINGS:
                    homeViewController.launchActivityDelayed(SettingsActivity.class);
                    break;
                case OKARTE:
                    // Only this case uses okUrl, and only CHANGE_OKARTE uses msisdn; the other
                    // cases ignore both.
                    homeViewController.openWebViewDelayed(okUrl);
                    break;
            }
        }
    }

    /**
     * Scans every enum constant in declaration order and compares getKey() with the exact string.
     * It returns the first match, or null if the input is null or nothing matches.
     */
    public final IconMapper.ButtonType findButtonType(String buttonType) {
        if (buttonType != null) {
            IconMapper.ButtonType[] types = IconMapper.ButtonType.values();

            for (IconMapper.ButtonType type : types) {
                if (type.getKey().equals(buttonType)) {
                    return type;
                }
            }
        }

        return null;
    }

    public boolean hasButtons() {
        return buttonAdapter.hasItems();
    }

    public void setSections(List sections) {
        // Without home data the new list is dropped and the adapter keeps whatever items it
        // already had.
        if (sectionStore.getHome() != null) {
            buttonAdapter.setItems(sections);
        }
    }
}
