/*
 * Shows the approvals for the current person: SettingsRequestManager loads them and the result
 * arrives as an ApprovalsEvent. onCreate binds views, reads the name from SessionPreferences,
 * wires the toolbar and pull-to-refresh, starts the first load and sends every back action to
 * returnToSettings. onSettingsApprovalsEvent either hides the spinner and fills the screen through
 * bindApprovals, or shows the error bar and a retry spinner. Tapping a row stores its code in
 * SessionPreferences and, after a short delay, opens SettingsApprovalDetailsActivity; clickLocked
 * blocks repeat taps until onResume clears it. When the intent carries EXTRA_RELOAD_APPROVALS, the
 * list is hidden and reloaded after a pause.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.handlers.RefreshHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalModel;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import app.core.ApprovalsEvent;
import androidx.activity.OnBackPressedCallback;
import app.core.BaseActivity;
import app.core.SessionPreferences;
import app.core.SettingsRequestManager;
import org.greenrobot.eventbus.Subscribe;

public class SettingsApprovalActivity extends BaseActivity {

  /**
   * Injects fields
   */
  @Inject SettingsRequestManager approvalsRepository;
  @Inject ErrorBarHandler errorBarHandler;
  @Inject RefreshHandler refreshHandler;
  @Inject SessionPreferences settingsRepository;
  @Inject StringUtils stringUtils;

  @BindView(R.id.settings_approvals_root) RelativeLayout rootView;
  @BindView(R.id.settings_approvals_toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView title;
  @BindView(R.id.settings_approvals_number) TextView settingsApprovalsNumber;
  @BindView(R.id.settings_approvals_name) TextView settingsApprovalsName;
  @BindView(R.id.settings_approvals_image) ImageView settingsApprovalsImage;
  @BindView(R.id.settings_approvals_subtitle) TextView settingsApprovalsSubtitle;
  @BindView(R.id.settings_approvals_item_holder) LinearLayout settingsApprovalsItemHolder;
  @BindView(R.id.settings_approvals_error_bar) LinearLayout errorBar;
  @BindView(R.id.settings_approvals_refresh) SwipeRefreshLayout refreshLayout;
  /**
   * The retry spinner shares the refresh_layout id; RefreshHandler shows it when a load fails
   * while the list is not yet visible.
   */
  @BindView(R.id.refresh_layout) RelativeLayout approvalsSpinner;
  @BindView(R.id.settings_approvals_placeholder) ImageView settingsApprovalsPlaceholder;
  @BindView(R.id.settings_approvals_description) TextView settingsApprovalsDescription;

  /**
   * Set on the first row tap and reset in onResume, so only one details screen opens per visit,
   * even if the row is tapped again during the 300 ms delay.
   */
  public boolean clickLocked;
  /**
   * Read once in onCreate and written into the name view by setupRefreshLayout, which therefore
   * must run after it is set.
   */
  public String personName;

  /**
   * Toolbar setup
   */
  private void setupToolbar() {
    // Setup toolbar
    setSupportActionBar(toolbar);
    //noinspection ConstantConditions
    if(getSupportActionBar() != null) {
      // Enabling the up arrow while hiding the default title and home icon leaves the custom
      // toolbar_title view as the only visible title.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      if(title != null)
        title.setText(R.string.TXT_settings_approvals_title);
    }
    // The listener is set whether or not an action bar exists, and it goes through onBackPressed,
    // so the up arrow takes the same path as the system back key.
    toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
  }

  private void setupRefreshLayout() {
    refreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_colors));
    // A pull only starts a new request; the indicator is stopped when the ApprovalsEvent arrives.
    refreshLayout.setOnRefreshListener(() -> loadApprovals());
    settingsApprovalsName.setText(personName);
  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }

  private void showError(String errorMessage) {
    errorBarHandler.showMessage(errorBar, errorMessage);
  }

  /**
   * Static entry used by the back callback registered in onCreate; it forwards to the private
   * returnToSettings.
   */
  public static void handleBackToSettings(SettingsApprovalActivity activity) {
    activity.returnToSettings();
  }

  private void returnToSettings() {
    hideError();
    Intent intent = new Intent(this, SettingsActivity.class);
    // REORDER_TO_FRONT brings an existing SettingsActivity forward instead of stacking a new one,
    // and finish removes this screen so back does not return to it.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // The extra is sent as false on every return from this screen.
    intent.putExtra("EXTRA_SKIP_PIN", false);
    startActivity(intent);
    finish();
    // Called after finish so the closing animation replaces the default exit transition.
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  private void hideError() {
    errorBarHandler.hide(errorBar);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_approvals);
    // Injection must come before any use of the @Inject fields, and settingsRepository is read two
    // lines later.
    App.getAppComponent().visitSettingsApprovalActivity(this);
    // ButterKnife.bind searches the window, so it needs setContentView to have run first.
    ButterKnife.bind(this);
    personName = settingsRepository.getSessionId();
    setupToolbar();
    setupRefreshLayout();
    // The first load starts at once; its result comes back later through onSettingsApprovalsEvent.
    loadApprovals();
    // The callback is enabled from the start, so every back press, including the toolbar's, goes
    // to returnToSettings instead of the default finish.
    getOnBackPressedDispatcher()
        .addCallback(
            this,
            new OnBackPressedCallback(true) {

              @Override public void handleOnBackPressed() {
                handleBackToSettings(SettingsApprovalActivity.this);
              }
            }
        );
  }

  @Override public void onPause() {
    super.onPause();
  }


  @Override public void onResume() {
    // Reset before anything else so that rows can be tapped again when the user comes back from
    // the details screen.
    clickLocked = false;
    super.onResume();
    reloadIfRequested();
  }

  /**
   * A non-null model counts as success whatever the status; a null model shows the event's message
   * in the error bar.
   */
  @Subscribe public void onSettingsApprovalsEvent(ApprovalsEvent event) {
    DevLog.d("Approvals received: ", event.getModel(), event.getStatus(), event.getMessage());
    // Stops the pull-to-refresh indicator for both outcomes.
    refreshLayout.setRefreshing(false);
    if(event.getModel() != null) {
      hideSpinner();
      hideError();
      // Once the list is visible, showRetry changes: later failures show only the error bar, not
      // the full-screen retry spinner.
      refreshLayout.setVisibility(View.VISIBLE);
      bindApprovals(event.getModel());
    } else {
      showError(event.getMessage());
      showRetry();
    }
  }

  public final void loadApprovals() {
    approvalsRepository.loadApprovals();
  }

  public void hideSpinner() {
    refreshHandler.hide(approvalsSpinner);
  }

  /**
   * Fills the header texts and rows from the model; a null model leaves the screen as it was.
   */
  public final void bindApprovals(SettingsApprovalModel approvalsData) {
    if(approvalsData != null) {
      if(approvalsData.getPersonCode() != null) {
        settingsApprovalsNumber.setText(approvalsData.getPersonCode());
      }
      // The person code is stored even when it is null, replacing any earlier value in
      // SessionPreferences.
      settingsRepository.setPersonCode(approvalsData.getPersonCode());
      stringUtils.setHtmlWithLinks(settingsApprovalsSubtitle,
          approvalsData.getDescription());
      stringUtils.setHtmlWithLinks(settingsApprovalsDescription,
          approvalsData.getNote());
      // Picasso loads the image asynchronously, and the callback hides the placeholder on success
      // and shows it on error; with no image URL, the placeholder keeps its current visibility.
      if(approvalsData.getImage() != null) {
        Picasso.get()
               .load(approvalsData.getImage())
               .into(settingsApprovalsImage, new Callback() {

                 @Override public void onSuccess() {
                   settingsApprovalsPlaceholder.setVisibility(View.GONE);
                 }

                 @Override public void onError(Exception e) {
                   settingsApprovalsPlaceholder.setVisibility(View.VISIBLE);
                 }
               });
      }
      // Old rows are cleared only when the new list has items, so a null or empty list leaves the
      // previous rows on screen.
      if(approvalsData.getList() != null && approvalsData.getList().size() > 0) {
        settingsApprovalsItemHolder.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for(int i = 0; i < approvalsData.getList().size(); i++) {
          SettingsApprovalModel.ApprovalModel number = approvalsData.getList().get(i);
          LinearLayout approvalHolder = (LinearLayout) inflater.inflate(
              R.layout.row_settings_approval_item,
              null
          );
          RelativeLayout approvalItem = (RelativeLayout) approvalHolder.findViewById(
              R.id.settings_approval_item);
          TextView approvalTitle = (TextView) approvalHolder.findViewById(
              R.id.settings_approval_row_title);
          TextView approvalStatus = (TextView) approvalHolder.findViewById(
              R.id.settings_approval_row_status);

          approvalTitle.setText(number.getTitle());
          approvalStatus.setText(number.getStatusText());
          // A status color of -1 keeps the row's default text color; any other value is used as a
          // color resource id.
          if(number.getStatusColor() != -1) {
            approvalStatus.setTextColor(getResources().getColor(number.getStatusColor()));
          }
          // The code is kept as the view tag because onApprovalClicked reads the code from the
          // tag, not from the model.
          approvalItem.setTag(number.getCode());
          approvalItem.setOnClickListener(view -> onApprovalClicked(number, view));
          // Only the last row hides its divider: with three items, i = 2 equals size − 1, so that
          // divider becomes INVISIBLE and still keeps its space.
          approvalHolder
              .findViewById(R.id.settings_approval_row_divider)
              .setVisibility((i == approvalsData.getList().size() - 1) ? View.INVISIBLE : View.VISIBLE);
          settingsApprovalsItemHolder.addView(approvalHolder);
        }
      }
    }
  }

  public final void onApprovalClicked(SettingsApprovalModel.ApprovalModel model, View view) {
    if(!clickLocked) {
      clickLocked = true;
      DevLog.d("Connected number clicked: ", view.getTag(), model);
      // The tag set in bindApprovals is passed on as the approval code.
      openDetailsDelayed((String) view.getTag());
    }
  }

  public final void openApprovalDetails(String approvalCode) {
    // The code is passed through SessionPreferences, not as an intent extra.
    settingsRepository.setApprovalCode(approvalCode);
    startActivity(new Intent(this, SettingsApprovalDetailsActivity.class));
    overridePendingTransition(R.anim.anim_activity_open_in, R.anim.anim_activity_open_out);
  }

  public void showRetry() {
    // When the list is already visible, a failure leaves only the error bar; otherwise
    // RefreshHandler shows the spinner with a retry action that calls loadApprovals again.
    if(refreshLayout.getVisibility() != View.VISIBLE)
      refreshHandler.show(
          approvalsSpinner,
          () -> loadApprovals()
      );
  }

  public final void openDetailsDelayed(String approvalCode) {
    // The Handler posts to the current thread's looper after 300 ms, and clickLocked keeps further
    // taps from queuing more openings.
    new Handler().postDelayed(() -> openApprovalDetails(approvalCode), 300);
  }

  public final void reloadIfRequested() {
    if(getIntent() != null && getIntent().getBooleanExtra("EXTRA_RELOAD_APPROVALS", false)) {
      // Removing the extra makes the reload happen once; a later onResume with the same intent
      // skips it.
      getIntent().removeExtra("EXTRA_RELOAD_APPROVALS");
      refreshLayout.setVisibility(View.GONE);
      approvalsSpinner.setVisibility(View.VISIBLE);
      // Hiding the list first means a failed reload takes the retry-spinner branch of showRetry;
      // the load itself starts after 3000 ms.
      new Handler().postDelayed(() -> loadApprovals(), 3000);
    }
  }
}
