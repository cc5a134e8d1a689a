/*
 * Shows the details of one approval and lets the user change its checkboxes and save or cancel
 * those changes. onCreate reads the ids from session preferences and calls loadDetails, which asks
 * approvalsPresenter for the data. The result comes back as an ApprovalDetailsEvent, which stores
 * the model in approvalsRepository and builds item and subscriber rows in bindDetails. From then
 * on, that stored model is the baseline: updateSaveVisibility, syncCheckboxes and
 * collectChangedApprovals each walk the same row views, pair them with the model lists by index,
 * and then show the save bar, revert the checkboxes or build the save payload. Saving goes through
 * a confirm dialog, submitApprovals and an ApprovalsSavedEvent, and ends by returning to the
 * approvals list; actionInProgress and suppressCallbacks keep these steps from overlapping.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsPutApprovalModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ContactType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.DialogHelper;
import app.core.ApprovalDetailsEvent;
import app.core.SettingsRequestManager;
import app.core.ViewAnimator;
import app.core.ApprovalsSavedEvent;
import app.core.SessionPreferences;
import app.core.BaseActivity;

/**
 * Implements OnCheckedChangeListener so the activity itself receives changes from item-row
 * checkboxes and simple-mode subscriber checkboxes. Per-item subscriber checkboxes get their own
 * anonymous listener in createSubscriberRow.
 */
public class SettingsApprovalDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Shows and hides the errorBar view with a message; used for load and save failures.
     */
    @Inject
    ErrorBarHandler errorBarHandler;

    /**
     * Shows a retry view in approvalsSpinner whose callback reloads the details, and hides it
     * again once data arrives.
     */
    @Inject
    RefreshHandler refreshHandler;

    @Inject
    SettingsRequestManager approvalsPresenter;

    @Inject
    SessionPreferences settingsPreferences;

    @Inject
    StringUtils stringUtils;

    /**
     * Holds the loaded details model, which every comparison in this class uses as the baseline,
     * and the contact info whose email is shown in "EMAIL" rows.
     */
    @Inject
    AppDataCache approvalsRepository;

    @Inject
    ViewAnimator transitionHelper;

    /**
     * Confirm dialog shown before saving; isShowing and isConfirmed are read in handleBack and
     * onAcceptDialogHidden.
     */
    @Inject
    DialogHelper dialogHelper;

    /**
     * Shown over rootView while a save request runs; hide takes an optional Runnable that
     * onApprovalsSavedEvent uses to navigate after success.
     */
    @Inject
    BillsRepository loadingHelper;

    @BindView(R.id.approvals_details_root)
    RelativeLayout rootView;

    @BindView(R.id.approvals_details_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.approvals_details_toolbar)
    Toolbar toolbar;

    @BindView(R.id.approvals_details_name)
    TextView settingsApprovalsName;

    @BindView(R.id.approvals_details_image)
    ImageView settingsApprovalsImage;

    @BindView(R.id.approvals_details_placeholder)
    ImageView settingsApprovalsPlaceholder;

    @BindView(R.id.approvals_details_number)
    TextView settingsApprovalsNumber;

    @BindView(R.id.approvals_details_number_icon)
    ImageView settingsApprovalsNumberIcon;

    @BindView(R.id.approvals_details_title)
    TextView settingsApprovalsTitle;

    @BindView(R.id.approvals_details_subtitle)
    TextView settingsApprovalsSubtitle;

    @BindView(R.id.approvals_details_item_holder)
    LinearLayout settingsApprovalsItemHolder;

    @BindView(R.id.approvals_details_error_bar)
    LinearLayout errorBar;

    @BindView(R.id.approvals_details_cancel_button)
    View cancelButton;

    @BindView(R.id.approvals_details_save_button)
    View saveButton;

    @BindView(R.id.approvals_details_subscriber_container)
    View subscriberContainer;

    @BindView(R.id.approvals_details_subscriber_title)
    TextView subscriberTitle;

    @BindView(R.id.approvals_details_subscriber_holder)
    LinearLayout subscriberHolder;

    @BindView(R.id.approvals_details_save_holder)
    LinearLayout approvalSaveHolder;

    /**
     * Container the retry view is shown in when loading fails before any content is visible.
     */
    @BindView(R.id.refresh_layout)
    RelativeLayout approvalsSpinner;

    /**
     * Shown in the header; set once in onCreate from the person code, or an empty string when
     * there is none.
     */
    public String number;
    /**
     * Header text, taken from the session id in onCreate and set into settingsApprovalsName by
     * setupViews.
     */
    public String name;
    /**
     * Approval code passed to loadApprovalDetails on every load and reload.
     */
    public String id;
    /**
     * Text for the email line of an "EMAIL" row: the contact email, or the not-set string when
     * there is none.
     */
    public String email;
    /**
     * True only while syncCheckboxes writes model values into checkboxes, so onCheckedChanged does
     * not propagate to subscribers or re-evaluate the save bar for each write.
     */
    public boolean suppressCallbacks;
    /**
     * Guard against overlapping actions: set by cancel, save and the email flow, cleared by
     * resetActionFlag after the save bar fades, onResume, the dialog-hidden callback, handleBack
     * and the save response.
     */
    public boolean actionInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and injection must happen before
        // settingsPreferences is read a few lines below; reordering these gives null views or a
        // null preferences object.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_approvals_details);
        App.getAppComponent().visitSettingsApprovalDetailsActivity(this);
        ButterKnife.bind(this);

        // An empty string instead of null keeps setText safe; bindDetails separately shows the
        // number icon only when the person code is null.
        number = settingsPreferences.getPersonCode() != null ? settingsPreferences.getPersonCode() : "";
        name = settingsPreferences.getSessionId();
        id = settingsPreferences.getApprovalCode();

        // setupViews puts name and number into the header, so it must run after they are read.
        // loadDetails comes last so the listeners and views are ready when the event arrives.
        setupToolbar();
        setupViews();
        loadDetails();

        // Back presses are routed to handleBack, which decides between closing the dialog,
        // reverting pending changes, or leaving; the boolean it returns is not used here.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBack();
            }
        });
    }

    @Override
    public void onResume() {
        // Both flags are cleared on every resume, for example on returning from contact details
        // after startEmailFlow left actionInProgress set to true.
        actionInProgress = false;
        suppressCallbacks = false;
        super.onResume();
        // Re-reads the email so rows show an address the user may have just edited in the contact
        // details screen.
        refreshEmailText();
    }

    @Override
    public void onPause() {
        // Hides any loading overlay without a follow-up action, then hands a save-bar re-check to
        // dialogHelper via checkChangesDelayed.
        loadingHelper.hide(null);
        checkChangesDelayed();
        super.onPause();
    }

    /**
     * Resolves the email text, then writes it into the email TextView of every item row that has
     * one. Rows whose email view is hidden still receive the text, and rows without that view are
     * skipped.
     */
    public final void refreshEmailText() {
        if (approvalsRepository.getContactInfo() != null && approvalsRepository.getContactInfo().getEmail() != null) {
            email = approvalsRepository.getContactInfo().getEmail();
        } else {
            email = getResources().getString(R.string.TXT_not_set);
        }
        if (settingsApprovalsItemHolder != null) {
            for (int i = 0; i < settingsApprovalsItemHolder.getChildCount(); i++) {
                View childAt = settingsApprovalsItemHolder.getChildAt(i);
                TextView emailText = childAt.findViewById(R.id.approval_details_item_email);
                DevLog.d("Updating email: ", email, emailText, settingsApprovalsItemHolder);
                if (emailText != null) {
                    emailText.setText(email);
                }
            }
        }
    }

    /**
     * Hides the save bar first so a bar left from the previous baseline does not stay on screen
     * while new details load. Called from onCreate, swipe-to-refresh and the retry callback.
     */
    private void loadDetails() {
        hideSaveHolder();
        approvalsPresenter.loadApprovalDetails(id);
    }

    /**
     * refreshLayout becomes VISIBLE only in onSettingsDetailsEvent after a successful load, so the
     * retry view appears only while no content has been shown yet; later failures show just the
     * error bar.
     */
    public void showRefreshRetry() {
        if (refreshLayout.getVisibility() != View.VISIBLE) {
            refreshHandler.show(
                    approvalsSpinner,
                    new RefreshHandler.RefreshCallback() {
                        @Override
                        public void onComplete() {
                            loadDetails();
                        }
                    }
            );
        }
    }

    /**
     * Clears the retry view from approvalsSpinner; called when details arrive successfully.
     */
    public void showLoading() {
        refreshHandler.hide(approvalsSpinner);
    }

    private void hideErrorBar() {
        errorBarHandler.hide(errorBar);
    }

    private void showError(String message) {
        errorBarHandler.showMessage(errorBar, message);
    }

    /**
     * Fades the save bar out only if it is visible, and clears actionInProgress in the fade's end
     * callback, so a cancel or save tap keeps the guard set until the animation ends. If the bar
     * is already hidden, the flag is not touched here.
     */
    public final void hideSaveHolder() {
        if (approvalSaveHolder.getVisibility() == View.VISIBLE) {
            transitionHelper.fadeOutWithCallback(
                    new ViewAnimator.OnEndCallback() {
                        @Override
                        public void onEnd() {
                            resetActionFlag();
                        }
                    },
                    approvalSaveHolder
            );
        }
    }

    /**
     * Uses the custom toolbar title TextView instead of the action bar title, which is turned off;
     * the up arrow stays enabled.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            if (title != null) {
                title.setText(R.string.TXT_settings_approvals_title);
            }
        }

        // Navigation taps go through onNavigationClicked and onBackPressed to the dispatcher
        // callback, so they share handleBack's logic.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigationClicked(view);
            }
        });
    }

    /**
     * Swipe-to-refresh reloads from the server with the same approval code; the header text comes
     * from the fields set in onCreate.
     */
    private void setupViews() {
        refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadDetails();
                    }
                }
        );

        settingsApprovalsName.setText(name);
        settingsApprovalsNumber.setText(number);

        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClicked(view);
                    }
                }
        );
        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSaveClicked(view);
                    }
                }
        );
    }

    /**
     * Reverts every checkbox to the stored model and then fades the bar out. The guard stays set
     * until the fade ends, so repeated taps do nothing in the meantime.
     */
    private void onCancelClicked(View v) {
        if (!actionInProgress) {
            actionInProgress = true;
            syncCheckboxes();
            hideSaveHolder();
        }
    }

    /**
     * Hides the bar, then after a 200 ms delay shows the confirm dialog; the guard blocks a second
     * save or a cancel until the fade finishes.
     */
    private void onSaveClicked(View v) {
        if (!actionInProgress) {
            actionInProgress = true;
            hideSaveHolder();
            scheduleSave();
        }
    }

    /**
     * Writes the stored model's checked values back into the on-screen checkboxes, using the same
     * pairing rules as collectChangedApprovals. suppressCallbacks mutes onCheckedChanged during
     * the writes. The per-item subscriber checkboxes use their own listener, which does not read
     * this flag, so their changes still call updateSaveVisibility.
     */
    private void syncCheckboxes() {
        suppressCallbacks = true;
        SettingsApprovalsDetailsModel details = approvalsRepository.getApprovalsDetails();
        if (details != null) {
            // Simple mode has a single item row, so findViewById on the holder returns that row's
            // checkbox. setChecked is called only when the value differs, which avoids firing
            // listeners for no reason.
            if (details.isSimple()) {
                if (settingsApprovalsItemHolder != null && settingsApprovalsItemHolder.getChildCount() > 0) {
                    View itemCheck =
                            settingsApprovalsItemHolder.findViewById(R.id.approval_details_item_checkbox);
                    if (itemCheck instanceof AppCompatCheckBox) {
                        AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                        if (itemCheckBox.isChecked() != details.isChecked()) {
                            itemCheckBox.setChecked(details.isChecked());
                        }
                    }
                }
                // Subscriber rows are matched to model subscribers by position and synced only
                // when the counts are equal; with 3 models and 2 rows, no subscriber checkbox is
                // touched.
                if (subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null
                        && details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                    for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber =
                                details.getSubscribers().get(i);
                        ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                        if (subscriberView != null && subscriber != null) {
                            View subscriberCheck =
                                    subscriberView.findViewById(R.id.subscriber_simple_checkbox);
                            if (subscriberCheck instanceof AppCompatCheckBox) {
                                AppCompatCheckBox subscriberCheckBox = (AppCompatCheckBox) subscriberCheck;
                                if (subscriberCheckBox.isChecked() != subscriber.isChecked()) {
                                    subscriberCheckBox.setChecked(subscriber.isChecked());
                                }
                            }
                        }
                    }
                }
            } else {
                // Non-simple mode has one item row per item status, paired by index; an empty list
                // or a count mismatch skips the whole section.
                if (details.getItemStatuses() != null
                        && details.getItemStatuses().size() > 0
                        && settingsApprovalsItemHolder != null
                        && settingsApprovalsItemHolder.getChildCount() > 0
                        && details.getItemStatuses().size() == settingsApprovalsItemHolder.getChildCount()) {
                    for (int i = 0; i < settingsApprovalsItemHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.DetailsItemStatusModel itemStatus =
                                details.getItemStatuses().get(i);
                        ViewGroup itemView = (ViewGroup) settingsApprovalsItemHolder.getChildAt(i);
                        if (itemView != null && itemStatus != null) {
                            View itemCheck =
                                    itemView.findViewById(R.id.approval_details_item_checkbox);
                            if (itemCheck instanceof AppCompatCheckBox) {
                                AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                                if (itemCheckBox.isChecked() != itemStatus.isChecked()) {
                                    itemCheckBox.setChecked(itemStatus.isChecked());
                                }
                            }
                        }
                    }
                }
                // Each subscriber row holds a nested checkbox holder with one child per subscriber
                // item status. A row is skipped when its holder is missing or empty, or its count
                // differs from that subscriber's status list.
                if (subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null
                        && details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                    for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber =
                                details.getSubscribers().get(i);
                        ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                        if (subscriberView == null || subscriber == null) {
                            continue;
                        }
                        ViewGroup subscriberCheckboxHolder =
                                subscriberView.findViewById(R.id.subscriber_checkbox_holder);
                        if (subscriberCheckboxHolder == null
                                || subscriberCheckboxHolder.getChildCount() <= 0
                                || subscriber.getItemStatuses() == null
                                || subscriber.getItemStatuses().size() != subscriberCheckboxHolder.getChildCount()) {
                            continue;
                        }
                        for (int child = 0; child < subscriberCheckboxHolder.getChildCount(); child++) {
                            SettingsApprovalsDetailsModel.DetailsItemStatusModel subscriberItemStatus =
                                    subscriber.getItemStatuses().get(child);
                            View childView = subscriberCheckboxHolder.getChildAt(child);
                            if (childView == null || subscriberItemStatus == null) {
                                continue;
                            }
                            View subscriberItemCheck =
                                    childView.findViewById(R.id.approval_subscriber_item_checkbox);
                            // Holds whether the found view is an AppCompatCheckBox, not whether it
                            // is checked; the log line and the cast below both depend on it.
                            boolean subscriberChecked = subscriberItemCheck instanceof AppCompatCheckBox;
                            DevLog.d(
                                    "Subscriber checked: ",
                                    subscriberChecked && ((AppCompatCheckBox) subscriberItemCheck).isChecked(),
                                    subscriberItemStatus.isChecked()
                            );
                            if (subscriberChecked) {
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) subscriberItemCheck;
                                if (checkBox.isChecked() != subscriberItemStatus.isChecked()) {
                                    checkBox.setChecked(subscriberItemStatus.isChecked());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Listeners act normally again from here on, so later user taps propagate and re-evaluate
        // the save bar.
        suppressCallbacks = false;
    }

    /**
     * Passes a Runnable that re-runs updateSaveVisibility to dialogHelper.hide; when that Runnable
     * runs is decided by dialogHelper. Used from onPause and from handleBack while the dialog is
     * showing.
     */
    public final void checkChangesDelayed() {
        dialogHelper.hide(
                new Runnable() {
                    @Override
                    public void run() {
                        updateSaveVisibility();
                    }
                }
        );
    }

    /**
     * Used as the fade-out end callback in hideSaveHolder so the guard is cleared only after the
     * bar is gone.
     */
    public final void resetActionFlag() {
        actionInProgress = false;
    }

    /**
     * REORDER_TO_FRONT brings an existing list activity to the front instead of stacking a new
     * one. The reload extra is true after a successful save and false on a plain back. This
     * activity then finishes with the closing animation.
     */
    public final void openApprovalsList(boolean reloadApprovals) {
        Intent settings = new Intent(SettingsApprovalDetailsActivity.this, SettingsApprovalActivity.class);
        settings.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        settings.putExtra("EXTRA_SKIP_PIN", false);
        settings.putExtra("EXTRA_RELOAD_APPROVALS", reloadApprovals);
        startActivity(settings);
        finish();
        overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
    }

    /**
     * Preferences are set before the start so the contact screen opens on the email type and knows
     * to return here. This activity is not finished, so onResume later refreshes the email text.
     */
    public final void openContactDetails() {
        Intent intent = new Intent(this, SettingsContactDetailsActivity.class);
        settingsPreferences.setSelectedType(ContactType.CONTACT_EMAIL.name());
        settingsPreferences.setReturnApprovals(true);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
    }

    /**
     * Collects the changed checkboxes and, only if there is at least one, submits them after 200
     * ms. An empty list means no request and no loading overlay, and nothing else happens.
     */
    public final void submitChanges() {
        final List<SettingsPutApprovalModel> approvalModels = collectChangedApprovals();
        if (approvalModels.size() > 0) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            submitApprovals(approvalModels);
                        }
                    },
                    200
            );
        }
    }

    /**
     * Builds one SettingsPutApprovalModel for each checkbox whose state differs from the stored
     * model, walking the views exactly as updateSaveVisibility does. The status argument is the
     * model's getCheckedStatus() value. Example: non-simple details with two item statuses where
     * only the second was toggled give one entry with the details' source, id and code, plus that
     * status's checked status and name. Subscriber entries use the subscriber's source and ssrId
     * with the details' code. A null model gives an empty list.
     */
    public final List<SettingsPutApprovalModel> collectChangedApprovals() {
        final List<SettingsPutApprovalModel> data = new ArrayList<>();
        SettingsApprovalsDetailsModel details = approvalsRepository.getApprovalsDetails();
        if (details != null) {
            // Simple-mode entries use the four-argument constructor without a name, because simple
            // rows carry no item name.
            if (details.isSimple()) {
                if (settingsApprovalsItemHolder != null && settingsApprovalsItemHolder.getChildCount() > 0) {
                    View itemCheck =
                            settingsApprovalsItemHolder.findViewById(R.id.approval_details_item_checkbox);
                    if (itemCheck instanceof AppCompatCheckBox) {
                        AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                        if (itemCheckBox.isChecked() != details.isChecked()) {
                            data.add(
                                    new SettingsPutApprovalModel(
                                            details.getSource(),
                                            details.getId(),
                                            details.getCode(),
                                            details.getCheckedStatus()
                                    )
                            );
                        }
                    }
                }
                if (subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null
                        && details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                    for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber =
                                details.getSubscribers().get(i);
                        ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                        if (subscriberView != null && subscriber != null) {
                            View subscriberCheck =
                                    subscriberView.findViewById(R.id.subscriber_simple_checkbox);
                            if (subscriberCheck instanceof AppCompatCheckBox) {
                                AppCompatCheckBox subscriberCheckBox = (AppCompatCheckBox) subscriberCheck;
                                if (subscriberCheckBox.isChecked() != subscriber.isChecked()) {
                                    data.add(
                                            new SettingsPutApprovalModel(
                                                    subscriber.getSource(),
                                                    subscriber.getSsrId(),
                                                    details.getCode(),
                                                    subscriber.getCheckedStatus()
                                            )
                                    );
                                }
                            }
                        }
                    }
                }
            } else {
                // Item rows are paired with item statuses by index; a count mismatch skips every
                // item row, so no entries come from this section.
                if (details.getItemStatuses() != null
                        && details.getItemStatuses().size() > 0
                        && settingsApprovalsItemHolder != null
                        && settingsApprovalsItemHolder.getChildCount() > 0
                        && details.getItemStatuses().size() == settingsApprovalsItemHolder.getChildCount()) {
                    for (int i = 0; i < settingsApprovalsItemHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.DetailsItemStatusModel itemStatus =
                                details.getItemStatuses().get(i);
                        ViewGroup itemView = (ViewGroup) settingsApprovalsItemHolder.getChildAt(i);
                        if (itemView != null && itemStatus != null) {
                            View itemCheck =
                                    itemView.findViewById(R.id.approval_details_item_checkbox);
                            if (itemCheck instanceof AppCompatCheckBox) {
                                AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                                if (itemCheckBox.isChecked() != itemStatus.isChecked()) {
                                    data.add(
                                            new SettingsPutApprovalModel(
                                                    details.getSource(),
                                                    details.getId(),
                                                    details.getCode(),
                                                    itemStatus.getCheckedStatus(),
                                                    itemStatus.getName()
                                            )
                                    );
                                }
                            }
                        }
                    }
                }
                // Nested subscriber items follow the same skip rules as in syncCheckboxes, so a
                // subscriber whose row and status counts differ adds nothing.
                if (subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null
                        && details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                    for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                        SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber =
                                details.getSubscribers().get(i);
                        ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                        if (subscriberView == null || subscriber == null) {
                            continue;
                        }
                        ViewGroup subscriberCheckboxHolder =
                                subscriberView.findViewById(R.id.subscriber_checkbox_holder);
                        if (subscriberCheckboxHolder == null
                                || subscriberCheckboxHolder.getChildCount() <= 0
                                || subscriber.getItemStatuses() == null
                                || subscriber.getItemStatuses().size() != subscriberCheckboxHolder.getChildCount()) {
                            continue;
                        }
                        for (int child = 0; child < subscriberCheckboxHolder.getChildCount(); child++) {
                            SettingsApprovalsDetailsModel.DetailsItemStatusModel subscriberItemStatus =
                                    subscriber.getItemStatuses().get(child);
                            View childView = subscriberCheckboxHolder.getChildAt(child);
                            if (childView == null || subscriberItemStatus == null) {
                                continue;
                            }
                            View subscriberItemCheck =
                                    childView.findViewById(R.id.approval_subscriber_item_checkbox);
                            if (subscriberItemCheck instanceof AppCompatCheckBox) {
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) subscriberItemCheck;
                                if (checkBox.isChecked() != subscriberItemStatus.isChecked()) {
                                    data.add(
                                            new SettingsPutApprovalModel(
                                                    subscriber.getSource(),
                                                    subscriber.getSsrId(),
                                                    details.getCode(),
                                                    subscriberItemStatus.getCheckedStatus(),
                                                    subscriberItemStatus.getName()
                                            )
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Logs the number of entries and the entries about to be sent.
        DevLog.d("Saving approvals: ", data.size(), data);
        return data;
    }

    /**
     * Shows the loading overlay over rootView before sending; the response arrives later as an
     * ApprovalsSavedEvent.
     */
    public final void submitApprovals(List<SettingsPutApprovalModel> data) {
        loadingHelper.show(this, rootView);
        approvalsPresenter.submitLinkedDevices(data);
    }

    /**
     * Returns to the list with reload set to true so it reflects the saved approvals.
     */
    public final void onSaveSuccess() {
        hideErrorBar();
        openApprovalsList(true);
    }

    /**
     * Runs when the confirm dialog closes. If the user confirmed, the changes are submitted.
     * Otherwise updateSaveVisibility runs, and because the checkboxes still differ from the model,
     * the save bar comes back.
     */
    public final void onAcceptDialogHidden() {
        actionInProgress = false;
        DevLog.d("Accept dialog hidden: ", dialogHelper.isConfirmed());
        if (dialogHelper.isConfirmed()) {
            submitChanges();
        } else {
            updateSaveVisibility();
        }
    }

    /**
     * Gives the dialog the stored details model together with the callback to run when it is
     * hidden.
     */
    public final void showAcceptDialog() {
        dialogHelper.showConfirmDialog(
                this,
                rootView,
                approvalsRepository.getApprovalsDetails(),
                new Runnable() {
                    @Override
                    public void run() {
                        onAcceptDialogHidden();
                    }
                }
        );
    }

    /**
     * The no-argument Handler posts to the calling thread's Looper, which here is the UI thread;
     * the dialog appears 200 ms after the save tap.
     */
    public final void scheduleSave() {
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        showAcceptDialog();
                    }
                },
                200
        );
    }

    /**
     * Compares every visible checkbox with the stored model and shows the save bar if any differs,
     * otherwise hides it. It stops at the first difference. Example: in simple mode with the model
     * checked and the checkbox unchecked, showSave becomes true and the subscriber loop is
     * skipped. Sections whose view and model counts differ count as unchanged, and a null model
     * hides the bar.
     */
    public final void updateSaveVisibility() {
        boolean showSave = false;
        SettingsApprovalsDetailsModel details = approvalsRepository.getApprovalsDetails();
        if (details != null) {
            if (details.isSimple()) {
                if (settingsApprovalsItemHolder != null && settingsApprovalsItemHolder.getChildCount() > 0) {
                    View itemCheck = settingsApprovalsItemHolder.findViewById(R.id.approval_details_item_checkbox);
                    if (itemCheck instanceof AppCompatCheckBox) {
                        AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                        if (itemCheckBox.isChecked() != details.isChecked()) {
                            showSave = true;
                        }
                    }
                }
                // Subscribers are checked only if the item row showed no difference, because one
                // difference is enough.
                if (!showSave
                        && subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null) {
                    if (details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                        for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                            SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber = details.getSubscribers().get(i);
                            ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                            if (subscriberView != null && subscriber != null) {
                                View subscriberCheck = subscriberView.findViewById(R.id.subscriber_simple_checkbox);
                                if (subscriberCheck instanceof AppCompatCheckBox) {
                                    AppCompatCheckBox subscriberCheckBox = (AppCompatCheckBox) subscriberCheck;
                                    if (subscriberCheckBox.isChecked() != subscriber.isChecked()) {
                                        showSave = true;
                                    }
                                }
                            }
                            if (showSave) {
                                break;
                            }
                        }
                    }
                }
            } else {
                // Non-simple item rows are compared only when there is at least one status and the
                // row count matches; otherwise the section counts as unchanged.
                if (details.getItemStatuses() != null && details.getItemStatuses().size() > 0
                        && settingsApprovalsItemHolder != null && settingsApprovalsItemHolder.getChildCount() > 0) {

                    if (details.getItemStatuses().size() == settingsApprovalsItemHolder.getChildCount()) {
                        for (int i = 0; i < settingsApprovalsItemHolder.getChildCount(); i++) {

                            SettingsApprovalsDetailsModel.DetailsItemStatusModel approvalsItemModel = details.getItemStatuses().get(i);
                            ViewGroup approvalDetailsItem = (ViewGroup) settingsApprovalsItemHolder.getChildAt(i);
                            if (approvalDetailsItem != null && approvalsItemModel != null) {
                                View details_checkbox = approvalDetailsItem.findViewById(R.id.approval_details_item_checkbox);
                                if (details_checkbox instanceof AppCompatCheckBox) {
                                    AppCompatCheckBox checkbox = (AppCompatCheckBox) details_checkbox;
                                    if (checkbox.isChecked() != approvalsItemModel.isChecked()) {
                                        showSave = true;
                                    }
                                }
                            }

                            if (showSave) {
                                break;
                            }
                        }
                    }
                }
                // The nested loops break outward as soon as any subscriber item differs.
                if (!showSave
                        && subscriberHolder != null
                        && subscriberHolder.getChildCount() > 0
                        && details.getSubscribers() != null) {
                    if (details.getSubscribers().size() == subscriberHolder.getChildCount()) {
                        for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                            SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber = details.getSubscribers().get(i);
                            ViewGroup subscriberView = (ViewGroup) subscriberHolder.getChildAt(i);
                            if (subscriberView != null && subscriber != null) {
                                ViewGroup subscriberCheckboxHolder = subscriberView.findViewById(R.id.subscriber_checkbox_holder);
                                if (subscriberCheckboxHolder != null
                                        && subscriberCheckboxHolder.getChildCount() > 0
                                        && subscriber.getItemStatuses() != null) {
                                    if (subscriber.getItemStatuses().size() == subscriberCheckboxHolder.getChildCount()) {
                                        for (int j = 0; j < subscriberCheckboxHolder.getChildCount(); j++) {
                                            SettingsApprovalsDetailsModel.DetailsItemStatusModel itemStatus = subscriber.getItemStatuses().get(j);
                                            View itemStatusView = subscriberCheckboxHolder.getChildAt(j);
                                            if (itemStatusView != null && itemStatus != null) {
                                                View statusCheckbox = itemStatusView.findViewById(R.id.approval_subscriber_item_checkbox);
                                                if (statusCheckbox instanceof AppCompatCheckBox) {
                                                    AppCompatCheckBox checkbox = (AppCompatCheckBox) statusCheckbox;
                                                    if (checkbox.isChecked() != itemStatus.isChecked()) {
                                                        showSave = true;
                                                    }
                                                }
                                            }
                                            if (showSave) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (showSave) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Hiding goes through the fade, which also clears actionInProgress once the bar was
        // visible.
        if (showSave) {
            showSaveHolder();
        } else {
            hideSaveHolder();
        }
    }

    /**
     * Sets alpha to 1 so the bar is opaque whatever alpha an earlier fade left it at, and raises
     * it above its siblings.
     */
    public final void showSaveHolder() {
        approvalSaveHolder.setVisibility(View.VISIBLE);
        approvalSaveHolder.setAlpha(1.0f);
        approvalSaveHolder.bringToFront();
    }

    /**
     * Goes through onBackPressed so the dispatcher callback, and with it handleBack, handles the
     * toolbar up arrow.
     */
    public final void onNavigationClicked(View v) {
        onBackPressed();
    }

    /**
     * Fires for item-row checkboxes and simple subscriber checkboxes. The view's tag is the item
     * name, which is set only on non-simple item rows. Unless syncCheckboxes is writing, the new
     * state is mirrored onto matching subscriber items and the save bar is re-checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        DevLog.d("CheckBox clicked: " + view.getTag());
        if (!suppressCallbacks) {
            updateSubscriberCheckboxes(view.getTag(), isChecked);
            updateSaveVisibility();
        }
    }

    /**
     * Sets every subscriber item checkbox whose tag equals person to isChecked, skipping those
     * already in that state. Example: checking the item row tagged "EMAIL" checks each unchecked
     * subscriber item tagged "EMAIL", and each of those calls updateSaveVisibility through its own
     * listener. A null tag, as from simple rows, changes nothing.
     */
    public final void updateSubscriberCheckboxes(Object person, boolean isChecked) {
        DevLog.d("Updating subscribers: ", subscriberHolder != null && subscriberHolder.getChildCount() > 0, person);
        if (person != null
                && subscriberHolder != null
                && subscriberHolder.getChildCount() > 0) {
            for (int i = 0; i < subscriberHolder.getChildCount(); i++) {
                View rootSubscriberView = subscriberHolder.getChildAt(i);
                if (rootSubscriberView != null) {
                    ViewGroup subscriberCheckHolder =
                            rootSubscriberView.findViewById(R.id.subscriber_checkbox_holder);
                    if (subscriberCheckHolder != null && subscriberCheckHolder.getChildCount() > 0) {
                        for (int j = 0; j < subscriberCheckHolder.getChildCount(); j++) {
                            View subscriberItem = subscriberCheckHolder.getChildAt(j);
                            if (subscriberItem != null) {
                                View itemCheck =
                                        subscriberItem.findViewById(R.id.approval_subscriber_item_checkbox);
                                if (itemCheck instanceof AppCompatCheckBox) {
                                    AppCompatCheckBox itemCheckBox = (AppCompatCheckBox) itemCheck;
                                    if (itemCheckBox.isChecked() != isChecked
                                            && itemCheck.getTag() != null
                                            && itemCheck.getTag().equals(person)) {
                                        DevLog.d("Updating subscribers: ", isChecked);
                                        itemCheckBox.setChecked(isChecked);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the header and rebuilds the item and subscriber rows from a freshly loaded model; a
     * null model leaves the screen unchanged. The new checkboxes start in the model's state, so
     * the save bar has nothing to show until the user changes one.
     */
    public final void bindDetails(SettingsApprovalsDetailsModel details) {
        if (details != null) {
            settingsApprovalsNumberIcon.setVisibility(settingsPreferences.getPersonCode() != null ? View.GONE : View.VISIBLE);
            settingsApprovalsTitle.setText(details.getTitle());
            stringUtils.setHtmlWithLinks(settingsApprovalsSubtitle, details.getDescription());
            // The placeholder is hidden when the image loads and shown on failure; when the model
            // has no image, the placeholder's visibility is left as it was.
            if (details.getImage() != null) {
                Picasso.get()
                        .load(details.getImage())
                        .into(
                                settingsApprovalsImage,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        settingsApprovalsPlaceholder.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        settingsApprovalsPlaceholder.setVisibility(View.VISIBLE);
                                    }
                                }
                        );
            }
            // Simple mode builds exactly one row from the label text with no name, so that row
            // gets no tag and no email line.
            if (details.isSimple()) {
                settingsApprovalsItemHolder.setVisibility(View.VISIBLE);
                settingsApprovalsItemHolder.removeAllViews();
                View rowView = createItemRow(details.getLabelText(), null, details.isChecked());
                settingsApprovalsItemHolder.addView(rowView);
            } else {
                // Non-simple mode builds one row per item status, in list order; this order is
                // what the index pairing in the comparison methods relies on.
                if (details.getItemStatuses() != null && details.getItemStatuses().size() > 0) {
                    settingsApprovalsItemHolder.setVisibility(View.VISIBLE);
                    settingsApprovalsItemHolder.removeAllViews();
                    for (int i = 0; i < details.getItemStatuses().size(); i++) {
                        SettingsApprovalsDetailsModel.DetailsItemStatusModel item = details.getItemStatuses().get(i);
                        View rowView = createItemRow(item.getTitle(), item.getName(), item.isChecked());
                        settingsApprovalsItemHolder.addView(rowView);
                    }
                } else {
                    settingsApprovalsItemHolder.setVisibility(View.GONE);
                }
            }

            // The subscriber heading is shown only when the model supplies one.
            boolean hasTitle = details.getSubscribersTitle() != null;

            subscriberTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            subscriberTitle.setText(hasTitle ? details.getSubscribersTitle() : "");

            // Rows are rebuilt in model order, and the divider is shown on every row except the
            // first (i != 0).
            if (details.getSubscribers() != null && details.getSubscribers().size() > 0) {
                subscriberContainer.setVisibility(View.VISIBLE);
                subscriberHolder.removeAllViews();
                for (int i = 0; i < details.getSubscribers().size(); i++) {
                    View subscriberView =
                            createSubscriberRow(details.getSubscribers().get(i), details.isSimple(), i != 0);
                    subscriberHolder.addView(subscriberView);
                }
            } else {
                subscriberContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one item row. emailAddress carries the item name, or null in simple mode; it
     * becomes the checkbox tag that onCheckedChanged forwards to updateSubscriberCheckboxes. The
     * checkbox is set before the listener is attached, so building the row does not fire
     * onCheckedChanged.
     */
    public final View createItemRow(String text, String emailAddress, boolean isChecked) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rowView = (ViewGroup) inflater.inflate(R.layout.row_approval_details_item, null);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rowView.findViewById(R.id.approval_details_item_checkbox);
        TextView titleText = (TextView) rowView.findViewById(R.id.approval_details_item_title);
        TextView emailTitle = (TextView) rowView.findViewById(R.id.approval_details_item_email);

        View emailButton = rowView.findViewById(R.id.approvals_email_button);
        View editIcon = rowView.findViewById(R.id.approvals_details_item_edit);

        titleText.setText(text);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(this);

        emailTitle.setVisibility(emailAddress != null ? View.VISIBLE : View.GONE);

        if (emailAddress != null) {
            checkBox.setTag(emailAddress);
            // Only the item named "EMAIL" gets the edit icon, the current email text and an active
            // email button; every other row has the button disabled and the email line hidden.
            if (emailAddress.equals("EMAIL")) {
                editIcon.setVisibility(View.VISIBLE);
                emailTitle.setVisibility(View.VISIBLE);
                emailTitle.setText(email);
                emailButton.setEnabled(true);
                emailButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onEmailButtonClicked(view);
                            }
                        }
                );
            } else {
                editIcon.setVisibility(View.GONE);
                emailTitle.setVisibility(View.GONE);
                emailButton.setEnabled(false);
            }
        } else {
            editIcon.setVisibility(View.GONE);
            emailTitle.setVisibility(View.GONE);
            emailButton.setEnabled(false);
        }

        return rowView;
    }

    /**
     * Inflates one subscriber row, tagged with its ssrId. In simple mode it shows a single
     * checkbox listened to by the activity. Otherwise it shows one child per item status, whose
     * checkbox is tagged with the item name for updateSubscriberCheckboxes and reports changes
     * through onSubscriberItemChecked.
     */
    public final View createSubscriberRow(
            SettingsApprovalsDetailsModel.ApprovalsSubscriberModel subscriber, boolean isSimple, boolean showDivider) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.row_approval_details_subscriber, null);

        AppCompatCheckBox subscriberCheckbox =
                (AppCompatCheckBox) row.findViewById(R.id.subscriber_simple_checkbox);
        TextView subscriberName = (TextView) row.findViewById(R.id.approval_subscriber_name);
        TextView subscriberNumber = (TextView) row.findViewById(R.id.approval_subscriber_number);

        ViewGroup subscriberCheckHolder =
                (ViewGroup) row.findViewById(R.id.subscriber_checkbox_holder);

        // Falls back to the not-set string when the subscriber has no name.
        subscriberName.setText(
                subscriber.getNumberName() != null
                        ? subscriber.getNumberName()
                        : getResources().getString(R.string.TXT_not_set)
        );
        subscriberNumber.setText(subscriber.getMsisdn());
        row.setTag(subscriber.getSsrId());

        if (isSimple) {
            subscriberCheckbox.setVisibility(View.VISIBLE);
            subscriberCheckHolder.setVisibility(View.GONE);
            subscriberCheckbox.setChecked(subscriber.isChecked());
            subscriberCheckbox.setOnCheckedChangeListener(this);
        } else {
            if (subscriber.getItemStatuses() != null && subscriber.getItemStatuses().size() > 0) {
                subscriberCheckbox.setVisibility(View.GONE);
                subscriberCheckHolder.setVisibility(View.VISIBLE);
                subscriberCheckHolder.removeAllViews();
                for (int i = 0; i < subscriber.getItemStatuses().size(); i++) {
                    SettingsApprovalsDetailsModel.DetailsItemStatusModel item =
                            subscriber.getItemStatuses().get(i);
                    ViewGroup statusView =
                            (ViewGroup) inflater.inflate(R.layout.row_approval_subscriber_item, null);
                    AppCompatCheckBox statusCheckbox =
                            (AppCompatCheckBox) statusView.findViewById(R.id.approval_subscriber_item_checkbox);
                    TextView statusTitle =
                            (TextView) statusView.findViewById(R.id.approval_subscriber_item_title);
                    statusTitle.setText(item.getTitle());
                    // Checked state is set before the listener is attached, so building the row
                    // does not trigger a save-bar re-check.
                    statusCheckbox.setChecked(item.isChecked());
                    statusCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            onSubscriberItemChecked(compoundButton, isChecked);
                        }
                    });
                    if (item.getName() != null) {
                        statusCheckbox.setTag(item.getName());
                    }
                    subscriberCheckHolder.addView(statusView);
                }
            }
        }

        // INVISIBLE rather than GONE keeps the first row's spacing the same as the rows below it.
        View subscriberDivider = row.findViewById(R.id.approval_subscriber_divider);
        subscriberDivider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);

        return row;
    }

    /**
     * Only re-checks the save bar. It does not read suppressCallbacks and does not propagate to
     * other checkboxes.
     */
    public final void onSubscriberItemChecked(CompoundButton compoundButton, boolean isChecked) {
        updateSaveVisibility();
    }

    /**
     * Sets the guard so further email taps are ignored, then opens contact details after 300 ms;
     * onResume clears the guard when the user comes back.
     */
    public final void startEmailFlow() {
        actionInProgress = true;
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        openContactDetails();
                    }
                },
                300
        );
    }

    /**
     * Stops the swipe spinner in both cases. On success it clears the retry view and error bar,
     * shows the content, stores the model as the new baseline and rebuilds the rows. On failure it
     * shows the message, and the retry view only if no content has been shown yet.
     */
    @Subscribe
    public void onSettingsDetailsEvent(ApprovalDetailsEvent event) {
        DevLog.d("Approvals details received: ", event.getDetails(), event.getStatus(), event.getMessage());
        refreshLayout.setRefreshing(false);
        if (event.getDetails() != null) {
            showLoading();
            hideErrorBar();
            refreshLayout.setVisibility(View.VISIBLE);
            approvalsRepository.setApprovalsDetails(event.getDetails());
            bindDetails(event.getDetails());
        } else {
            showError(event.getMessage());
            showRefreshRetry();
        }
    }

    /**
     * Clears the guard in both cases. On success, navigation to the list happens in the loading
     * overlay's hide callback. On failure, the overlay hides, the error shows, and
     * updateSaveVisibility brings the save bar back because the checkboxes still differ from the
     * model.
     */
    @Subscribe
    public void onApprovalsSavedEvent(ApprovalsSavedEvent event) {
        DevLog.d("Approvals saved: ", event.getStatus(), event.getMessage());
        actionInProgress = false;
        if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
            DevLog.d("On back");
            loadingHelper.hide(
                    new Runnable() {
                        @Override
                        public void run() {
                            onSaveSuccess();
                        }
                    }
            );
        } else {
            loadingHelper.hide(null);
            showError(event.getMessage());
            updateSaveVisibility();
        }
    }

    /**
     * Ignored while another action runs, so a tap during a save or a pending email flow does
     * nothing.
     */
    public final void onEmailButtonClicked(View view) {
        if (!actionInProgress) {
            startEmailFlow();
        }
    }

    /**
     * Three cases in order. With the dialog showing, it clears the guard and re-checks the bar
     * through dialogHelper. With pending changes (bar visible), it reverts the checkboxes and
     * hides the bar without leaving. Otherwise it clears the error and overlay and returns to the
     * list without a reload. It always returns false.
     */
    public boolean handleBack() {
        if (dialogHelper.isShowing()) {
            actionInProgress = false;
            checkChangesDelayed();
        } else if (approvalSaveHolder.getVisibility() == View.VISIBLE) {
            syncCheckboxes();
            hideSaveHolder();
        } else {
            hideErrorBar();
            loadingHelper.hide(null);
            openApprovalsList(false);
        }
        return false;
    }
}
