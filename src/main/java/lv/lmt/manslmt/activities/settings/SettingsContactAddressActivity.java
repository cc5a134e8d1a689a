/*
 * Activity for editing a contact's postal address. The street field autocompletes from a server
 * search, and the house, building and flat fields sit beside a post-index dropdown filled by a
 * second search keyed on the chosen address and house number. Edits in the address and house
 * fields are debounced: each one schedules a check 500 ms later against one shared lastInputTime.
 * Results come back as QueryEvent and QueryListEvent to the @Subscribe handlers, which fill
 * addressId/addressName and postIdxId/postIdxName. saveAddress checks those fields, writes them
 * into the cached contact info and returns to SettingsContactInfoActivity without a network call.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsAddressModel;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;
import lv.lmt.manslmt.views.DropdownSpinner;

import core.AddressSuggestionAdapter;
import app.core.AppDataCache;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.BillsRepository;
import app.core.KeyboardHelper;
import app.core.QueryClickedEvent;
import app.core.QueryEvent;
import app.core.QueryListEvent;
import app.core.SessionPreferences;
import app.core.SettingsRequestManager;
import app.core.SpringConfig;
import org.greenrobot.eventbus.Subscribe;
import app.core.ViewAnimator;

public class SettingsContactAddressActivity extends BaseActivity implements TextWatcher {

    @Inject
    ViewAnimator viewAnimator;
    @Inject
    KeyboardHelper keyboardHelper;
    @Inject
    SettingsRequestManager addressSearcher;
    @Inject
    BillsRepository settingsCache;
    @Inject
    SessionPreferences clock;
    @Inject
    ErrorBarHandler errorBarHandler;
    @Inject
    StringUtils stringUtils;
    @Inject
    AppDataCache contactRepository;

    @BindView(R.id.contact_address_root)                     RelativeLayout rootView;
    @BindView(R.id.contact_address_info_toolbar)             Toolbar toolbar;
    @BindView(R.id.toolbar_title)                            TextView title;
    @BindView(R.id.toolbar_cancel)                           RelativeLayout toolbarCancel;
    @BindView(R.id.toolbar_save)                             RelativeLayout toolbarSave;
    @BindView(R.id.toolbar_save_text)                        TextView toolbarSaveText;

    @BindView(R.id.contact_address_input)                    AutoCompleteTextView contactAddress;
    @BindView(R.id.contact_address_error_icon)               ImageView contactAddressErrorIcon;
    @BindView(R.id.contact_address_progress_bar)             ProgressBar contactAddressProgressBar;
    @BindView(R.id.contact_address_home_input)               EditText contactAddressHome;
    @BindView(R.id.contact_address_home_error_icon)          ImageView contactAddressHomeErrorIcon;
    @BindView(R.id.contact_address_building_input)           EditText contactAddressBuilding;
    @BindView(R.id.contact_address_building_error_icon)      ImageView contactAddressBuildingErrorIcon;
    @BindView(R.id.contact_address_flat_input)               EditText contactAddressFlat;
    @BindView(R.id.contact_address_flat_error_icon)          ImageView contactAddressFlatErrorIcon;

    @BindView(R.id.contact_address_dropdown_progress_bar)    ProgressBar contactIndexProgressBar;
    @BindView(R.id.contact_address_dropdown_title)           RelativeLayout contactIndexDropdownMask;
    @BindView(R.id.contact_address_dropdown_title_text)      TextView contactIndexDropdownTitle;
    @BindView(R.id.contact_address_dropdown_triangle)        ImageView contactIndexDropdownTriangle;
    @BindView(R.id.contact_address_dropdown)                 DropdownSpinner contactIndexDropdown;

    @BindView(R.id.contact_address_error_bar)                LinearLayout errorBar;

    /**
     * actionInProgress blocks repeated cancel and save taps until onResume, a query result or a
     * failed save clears it. userSelecting separates user picks in the index dropdown from
     * selections the code makes itself. canSave is driven by updateIndexState and cleared by
     * failed validation. suppressQuery makes the next debounced queryAddress keep the current ids.
     */
    public boolean actionInProgress, userSelecting, canSave = true, suppressQuery;
    /**
     * Shared by both debounced watchers, so a keystroke in either field postpones a pending query
     * from the other.
     */
    public long lastInputTime;
    /**
     * The address pair comes from the picked suggestion or the saved data, and the index pair from
     * index results or the saved data. queryAddress and queryIndex null them before a new lookup.
     */
    public String addressId, addressName, postIdxId, postIdxName;
    /**
     * Positions match the dropdown entries built in showIndexResults, so onItemSelected can index
     * into this list directly.
     */
    public List<SettingsQueryModel> indexResults = new ArrayList<>();


    /**
     * Flags are reset before super.onCreate. Injection and view binding must both finish before
     * fillAddressDetails, which reads injected repositories and bound views.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        actionInProgress = false;
        canSave = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_contact_address);
        App.getAppComponent().visitSettingsContactAddressActivity(this);
        ButterKnife.bind(this);
        setupToolbar();
        fillAddressDetails();
        // Back presses go through exitToContactInfo, which leaves without saving. The cancel
        // button reaches the same path through onBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitToContactInfo();
            }
        });
    }

    @Override public void onPause() {
        settingsCache.hide(null);
        super.onPause();
    }

    @Override public void onResume() {
        // Clears the guards so the toolbar buttons and query handling work again when the screen
        // becomes visible.
        actionInProgress = false;
        suppressQuery = false;
        userSelecting = false;
        super.onResume();
    }

    private void exitToContactInfo() {
        hideErrorBar();
        settingsCache.hide(null);
        openContactInfo();
    }

    private void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The cancel and save listeners are attached only when the action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            title.setText(R.string.TXT_address_title);
            toolbarCancel.setOnClickListener(view -> onCancelClicked(view));
            toolbarSave.setOnClickListener(view -> onSaveClicked(view));
        }
    }

    private void fillAddressDetails() {
        SettingsAddressModel addressData = null;
        if (contactRepository.getContactInfo() != null) {
            addressData = contactRepository.getContactInfo().getAddressDetails();
        }
        if (addressData != null) {
            // append puts the caret after the prefilled text.
            contactAddress.append(addressData.getAddressName() != null ? addressData.getAddressName() :"");
            contactAddressHome.append(addressData.getHome()!=null ? addressData.getHome():"");
            contactAddressBuilding.append(addressData.getBuilding()!=null ? addressData.getBuilding():"");
            contactAddressFlat.append(addressData.getFlat()!=null ? addressData.getFlat():"");
            contactIndexDropdownTitle.setText(addressData.getPostIdxName());
            // A saved index name shows the dropdown title and enables save; without one, save
            // stays disabled until index results arrive.
            updateIndexState(addressData.getPostIdxName() == null, false);
            addressId = addressData.getAddressId();
            addressName = addressData.getAddressName();
            postIdxId = addressData.getPostIdxId();
            postIdxName = addressData.getPostIdxName();
        }
        // Watchers are attached after the prefilled text is appended, so filling the form
        // fires no queries. They are attached whether or not saved address data exists.
        contactAddressHome.addTextChangedListener(homeInputWatcher);
        contactAddressBuilding.addTextChangedListener(clearErrorsWatcher);
        contactAddressFlat.addTextChangedListener(clearErrorsWatcher);
        contactAddress.addTextChangedListener(this);
        contactIndexDropdownMask.setOnTouchListener((view, event) -> onDropdownTouch(view, event));
        contactIndexDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // onItemSelected also fires for selections made in code, so the ids are updated on
                // every call. The keyboard is hidden and the title changed only for real user
                // picks.
                SettingsQueryModel item = indexResults.get(index);
                postIdxId = item.getId();
                postIdxName = item.getText();
                if (userSelecting) {
                    keyboardHelper.hideKeyboardFor(SettingsContactAddressActivity.this);
                    contactIndexDropdownTitle.setText(item.getText());
                }
                // The first callback after showIndexResults sees false; every later pick counts as
                // a user selection.
                userSelecting = true;
                DevLog.d("Item selected: " + postIdxId, postIdxName, item);
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // Saved data lacking an index id or name triggers an index lookup. queryIndex sends it
        // only if the address id exists and the house number is non-empty.
        if (addressData != null && (addressData.getPostIdxName() == null || addressData.getPostIdxId() == null))queryIndex(addressData.getAddressId(), addressData.getHome());
    }

    private void onCancelClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;
            // Goes through the back-press dispatcher, so cancel ends in exitToContactInfo.
            onBackPressed();
        }
    }

    private void onSaveClicked(View view) {
        if (!actionInProgress) {
            actionInProgress = true;
            saveAddress();
        }
    }

    private void showError(String string) {
        errorBarHandler.showMessage(errorBar, string);
    }

    private void openContactInfo() {
        Intent infoIntent = new Intent(SettingsContactAddressActivity.this, SettingsContactInfoActivity.class);
        // REORDER_TO_FRONT brings an existing contact-info activity forward instead of stacking a
        // new one. This screen then finishes with the closing animation.
        infoIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        infoIntent.putExtra("EXTRA_SKIP_PIN", false);
        startActivity(infoIntent);
        finish();
        SettingsContactAddressActivity.this.overridePendingTransition(R.anim.anim_activity_close_in,
                R.anim.anim_activity_close_out);
    }

    //region Address handling
    //=================================================================================================================
    public final void queryAddress(String input) {
        DevLog.d("Query for address before: ", !suppressQuery, input, contactAddress.getText().toString().trim(),
                postIdxId, postIdxName, addressId, addressName);
        // Any edit not caused by picking a suggestion invalidates the address and index and
        // disables save, even when too short to search. For example, input "Ri" clears the ids but
        // sends no request, because at least three trimmed characters are needed.
        if (!suppressQuery) {
            postIdxId = null;
            postIdxName = null;
            addressId = null;
            addressName = null;
            updateIndexState(true, false);
            if (input.trim().length() > 2) {
                viewAnimator.fadeIn(contactAddressProgressBar);
                DevLog.d("Query for address: ", input);
                // Cancels pending searches so an older request is less likely to answer after a
                // newer one.
                addressSearcher.cancelQueries();
                addressSearcher.searchSubscriber(input.trim());
            }
        }
        // The flag is consumed on every call, so at most one debounced query is skipped per
        // suggestion pick.
        suppressQuery = false;
    }

    @Subscribe
    public void OnQueryEvent(QueryEvent event) {
        DevLog.d("Address query received ", event.getQuery());
        // Any result, success or failure, unlocks the toolbar actions and stops the spinner.
        actionInProgress = false;
        viewAnimator.fadeOut(contactAddressProgressBar);
        // Success also requires non-null results and the echoed query string, which
        // showAddressSuggestions compares with the current input.
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS) && event.getResults()!=null && event.getQuery()!=null) {
            hideErrorBar();
            showAddressSuggestions(event.getResults(), event.getQuery());
        } else {
            showError(event.getMessage());
        }
    }

    @Subscribe
    public void OnQueryClickedEvent(QueryClickedEvent event) {
        // The "not found" placeholder is matched by its text. Picking it changes nothing except
        // closing the dropdown.
        if (!event.getText().equals(getResources().getString(R.string.TXT_address_not_found))) {
            // One edit, so one debounced queryAddress call follows (two would both run, the
            // second clearing the ids), and it consumes the flag: it keeps the ids set below and
            // then resets it to false.
            suppressQuery = true;
            contactAddress.getText().replace(0, contactAddress.length(), event.getText());
            String home = contactAddressHome.getText().toString().trim();
            DevLog.d("Query item set: " + suppressQuery, event.getText(), home);
            // Set after the text replacement; the debounced queryAddress runs 500 ms later and,
            // with suppressQuery set, leaves these ids in place.
            addressId = event.getItem().getId();
            addressName = event.getText();
            // The index lookup uses the current house number. If it is empty, queryIndex only
            // clears the index and save stays disabled.
            queryIndex(addressId, home);
        }
        contactAddress.dismissDropDown();
        DevLog.d("Query item selected: " + suppressQuery, addressId, addressName);
    }

    public final void showAddressSuggestions(List<SettingsQueryModel> addressList, String input) {
        String inputText = contactAddress.getText().toString().trim();
        // Results are dropped if the field text has changed since the query was sent, or if a
        // suggestion pick is still pending.
        if (!suppressQuery && inputText.equals(input)) {
            if (addressList.size() == 0) {
                // An empty list gets the "not found" entry so the dropdown can show that nothing
                // matched. The caller's list is modified in place.
                addressList.add(0, new SettingsQueryModel(getResources().getString(R.string.TXT_address_not_found)));
            }
            AddressSuggestionAdapter adapter = new AddressSuggestionAdapter(this, 0, addressList);
            contactAddress.setAdapter(adapter);
            contactAddress.showDropDown();
        }
    }

    public final void queryIndex(String id, String home) {
        DevLog.d("Query for index before: " + id, home, actionInProgress, postIdxId, postIdxName, addressId, addressName);
        // The old index is cleared and save disabled before validating the inputs. A missing
        // address id or empty house number leaves the index empty with no spinner.
        postIdxId = null;
        postIdxName = null;
        updateIndexState(true, false);
        if (id != null && home != null && home.length()>0) {
            DevLog.d("Query for index: " + id, home, actionInProgress, postIdxId, postIdxName, addressId, addressName);
            updateIndexState(true, true);
            addressSearcher.cancelQueries();
            addressSearcher.searchSubscribers(id, home);
        }
    }

    @Subscribe
    public void OnIndexEvent(QueryListEvent event) {
        DevLog.d("Address index received ", event.getResults());
        actionInProgress = false;
        // On failure the index stays cleared and save disabled until a later lookup succeeds.
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)&& event.getResults()!=null) {
            hideErrorBar();
            showIndexResults(event.getResults());
        } else {
            showError(event.getMessage());
        }
    }

    public final void saveAddress() {
        // Save needs a non-empty house number, a picked address name and canSave, which
        // updateIndexState sets only once an index is shown. Building and flat are optional.
        keyboardHelper.hideKeyboardFor(SettingsContactAddressActivity.this);
        SettingsContactModel contacts = contactRepository.getContactInfo();
        hideErrorIcons();
        if (contacts!=null) {
            String homeNr = contactAddressHome.getText().toString().trim();
            String flatNr = contactAddressFlat.getText().toString().trim();
            String buildingNr = contactAddressBuilding.getText().toString().trim();
            if (homeNr.length() == 0) {
                showErrorIcon(contactAddressHomeErrorIcon);
                // canSave is not set back to true here. After a failed validation it becomes true
                // only when updateIndexState is next called with query false.
                canSave = false;
            }
            if (addressName == null || addressName.length() == 0) {
                contactAddressProgressBar.setVisibility(View.GONE);
                showErrorIcon(contactAddressErrorIcon);
                canSave = false;
            }
            DevLog.d("Contacts address save clicked: ", addressId, addressName, postIdxId, postIdxName, homeNr, flatNr, buildingNr);
            if (canSave) {
                // The model is stored in the in-memory contact info and the display address
                // derived from it. Navigation happens only on success.
                SettingsAddressModel addressData = new SettingsAddressModel(addressId, postIdxId, homeNr, flatNr, buildingNr, addressName, postIdxName);
                String address = buildFullAddress(homeNr, flatNr, buildingNr);
                contacts.setAddressDetails(addressData);
                contacts.setAddress(address);
                contactRepository.setContactInfo(contacts);
                openContactInfo();
            } else {
                // Failures unlock the toolbar so the user can correct the fields and tap save
                // again.
                actionInProgress = false;
                toolbarSave.clearAnimation();
            }
        } else {
            actionInProgress = false;
            toolbarSave.clearAnimation();
        }
    }

    public final String buildFullAddress(String homeNr, String flatNr, String buildingNr) {
        String addressBuild = null;
        // Returns the "not set" text when no address name is picked.
        String notSet = getResources().getString(R.string.TXT_not_set);
        if (addressName!=null && addressName.length()>0 ) {
            addressBuild = addressName;
            // Builds " home/building-flat," with missing parts left out. For example, home 12,
            // building 3, flat 5 gives " 12/3-5,", and building 3 alone gives " 3,". With
            // everything empty the result is " ", its length of 1 blocks the comma, and nothing is
            // inserted.
            String addressNr = " " + homeNr + (buildingNr.length()>0 ? (homeNr.length()>0?"/":"") +buildingNr:"");
            addressNr = addressNr + (flatNr.length()>0 ? "-"+flatNr : "");
            addressNr = addressNr + (addressNr.length()>1 ? "," : "");
            if (addressNr.length()>1) {
                // The number goes in place of the first comma, or at the end. For example, "Main
                // St, Town" with " 12/3-5," becomes "Main St 12/3-5, Town", then ", Latvija" and,
                // if known, ", " plus the index name are appended.
                if (addressBuild.contains(",")) {
                    addressBuild = addressBuild.replaceFirst(",", addressNr);
                }else {
                    addressBuild = addressBuild + addressNr;
                }
            }
            addressBuild = addressBuild + ", Latvija";
            if (postIdxName != null && postIdxName.length()>0)addressBuild = addressBuild + ", " + postIdxName;
            DevLog.d("Full Address: ", addressNr, addressBuild, postIdxName);
        }
        return addressBuild != null && addressBuild.length() > 0 ? addressBuild : notSet;
    }
    //=================================================================================================================
    //endregion

    //region Helpers
    //=================================================================================================================
    public final void showIndexResults(List<SettingsQueryModel> list) {
        int selectedIndex = 0;
        // Shows the index area and enables save even for an empty list, where the index ids end up
        // null.
        updateIndexState(false, false);
        List<String> items = new ArrayList<>();
        indexResults = list;
        // An empty list leaves the index unset. Otherwise entry 0 is the default; with several
        // entries, setSelection below triggers onItemSelected, which overwrites these.
        postIdxId = indexResults.isEmpty() ? null : indexResults.get(0).getId();
        postIdxName = indexResults.isEmpty() ? null : indexResults.get(0).getText();
        // Only two or more entries get a visible dropdown; one entry is shown as the plain title.
        if(list.size()>1) {
            for (int i = 0; i < indexResults.size(); i++) {
                SettingsQueryModel item = indexResults.get(i);
                // Picks the first entry at position 1 or later marked selected, otherwise 0. For
                // example, [A, B*, C*] selects B at 1.
                if (selectedIndex==0 && item.isSelected())selectedIndex=i;
                items.add(item.getText());
            }
            userSelecting = false;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.row_bills_spinner_title, items);
            adapter.setDropDownViewResource(R.layout.row_bills_spinner_item);
            contactIndexDropdown.setVisibility(View.VISIBLE);
            contactIndexDropdownTriangle.setVisibility(View.VISIBLE);
            contactIndexDropdown.setAdapter(adapter);
            contactIndexDropdown.setSelection(selectedIndex);
            // Reset again after setSelection so the selection callback it causes still sees false.
            userSelecting = false;
        } else {
            contactIndexDropdown.setVisibility(View.GONE);
            contactIndexDropdownTriangle.setVisibility(View.GONE);
        }
        // The title matches the entry selectedIndex points to, or is empty for an empty list.
        String text = indexResults.size() > 0 ? indexResults.get(selectedIndex).getText() : "";
        contactIndexDropdownTitle.setText(text);
    }

    public final void hideErrorIcons() {
        // Only the address and house icons are reset; the building and flat icons are never shown.
        if (contactAddressErrorIcon.getVisibility() != View.GONE)contactAddressErrorIcon.setVisibility(View.GONE);
        if (contactAddressHomeErrorIcon.getVisibility() != View.GONE)contactAddressHomeErrorIcon.setVisibility(View.GONE);
    }

    public final void showErrorIcon(View icon) {
        SpringConfig springConfig = new SpringConfig(0.2,20);
        // Grows the icon from half to full size over 800 ms.
        viewAnimator.animateScale(icon, 800, springConfig, 0.5f, 1);
        icon.setVisibility(View.VISIBLE);
    }

    public final void updateIndexState(boolean query, boolean progressBar) {
        // query true means no valid index yet: the dropdown parts are hidden and save is disabled
        // and grayed. progressBar separately marks a lookup in flight.
        canSave = !query;
        contactIndexProgressBar.setVisibility(progressBar ? View.VISIBLE : View.GONE);
        contactIndexDropdown.setVisibility(query ? View.GONE : View.VISIBLE);
        contactIndexDropdownTitle.setVisibility(query ? View.GONE : View.VISIBLE);
        contactIndexDropdownTriangle.setVisibility(!query ? View.VISIBLE : View.GONE );
        toolbarSave.setClickable(!query);
        toolbarSave.clearAnimation();
        toolbarSaveText.setTextColor(getResources().getColor(!query ? R.color.lmt_orange : R.color.lmt_gray_dark));
    }

    public final boolean onDropdownTouch(View view, MotionEvent event) {
        // Returns false so the touch still reaches the spinner. The keyboard is hidden only when
        // there is a list to choose from.
        if (indexResults.size() > 1) keyboardHelper.hideKeyboardFor(this);
        return false;
    }
    //=================================================================================================================
    //endregion

    //region TextWatchers
    //=================================================================================================================
    public final TextWatcher clearErrorsWatcher = new TextWatcher() {
        // Watches the building and flat fields, where any edit clears the icons.
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            hideErrorIcons();
        }
        @Override public void afterTextChanged(Editable editable) {}
    };
    public final TextWatcher homeInputWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            hideErrorIcons();
            // Each house-number keystroke records the time and schedules a check. Only the last
            // keystroke's check finds 500 ms of quiet; for example, keys at 1000 and 1200 ms skip
            // at 1500 and query at 1700.
            lastInputTime = clock.getCurrentTimeMillis();
            // Query only once the input has been idle for 500 ms
            new Handler().postDelayed(() -> {
                if (clock.getCurrentTimeMillis()-lastInputTime >= 500) {
                    // Uses the currently picked address id. Without one, queryIndex only clears
                    // the index.
                    queryIndex(addressId, charSequence.toString());
                }
            }, 500);
        }
        @Override public void afterTextChanged(Editable editable) {}
    };
    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The address field's own watcher. Unlike the house watcher, it clears the error icons
        // only when the debounced query runs.
        lastInputTime = clock.getCurrentTimeMillis();
        // Query only once the input has been idle for 500 ms
        new Handler().postDelayed(() -> {
            if (clock.getCurrentTimeMillis()-lastInputTime >= 500) {
                hideErrorIcons();
                // queryAddress decides whether this edit clears the ids or is the one skipped
                // after a suggestion pick.
                queryAddress(charSequence.toString());
            }
        }, 500);
    }
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2){}
    @Override public void afterTextChanged(Editable editable){}
    //=================================================================================================================
    //endregion
}
