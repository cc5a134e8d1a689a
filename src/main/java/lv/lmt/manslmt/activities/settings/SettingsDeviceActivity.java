/*
 * Lists the linked devices from the cached settings and lets the user remove one after confirming
 * in a dialog. Each row's button carries its device id as a tag. A tap opens deviceService's
 * confirmation dialog, and its answer goes to onRemovalResult; a yes posts deleteDevice 200 ms
 * later, which shows the loader and asks presenter to remove the device. The outcome arrives as a
 * LinkedDeviceEvent: success redraws the list from settingsStore, and failure shows the message in
 * the error bar. Back closes an open dialog before it leaves for SettingsActivity.
 */
package lv.lmt.manslmt.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.handlers.ErrorBarHandler;
import lv.lmt.manslmt.networking.settings.models.SettingsDeviceModel;
import lv.lmt.manslmt.networking.settings.models.SettingsDevicesModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.StringUtils;

import androidx.activity.OnBackPressedCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppDataCache;
import app.core.BillsRepository;
import app.core.BillsPresenter;
import app.core.SettingsRequestManager;
import app.core.LinkedDeviceEvent;
import app.core.BaseActivity;

public class SettingsDeviceActivity extends BaseActivity {

  /**
   * Static entry used by the back dispatcher callback from onCreate; it only forwards to
   * handleBack.
   */
  public static void navigateBack(SettingsDeviceActivity activity) {
    activity.handleBack();
  }

  /**
   * REORDER_TO_FRONT brings an existing SettingsActivity forward, finish removes this screen, and
   * the close animation is set after both.
   */
  private void navigateToSettings() {
    Intent intent = new Intent(this, SettingsActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("EXTRA_SKIP_PIN", false);
    startActivity(intent);
    finish();
    overridePendingTransition(R.anim.anim_activity_close_in, R.anim.anim_activity_close_out);
  }

  @Inject AppDataCache settingsStore;
  @Inject StringUtils stringUtils;
  @Inject SettingsRequestManager presenter;
  @Inject ErrorBarHandler errorBarHandler;
  /**
   * Covers rootView while a removal request runs; hide takes an optional callback that follows the
   * hide.
   */
  @Inject BillsRepository loader;
  /**
   * Shows and hides the confirmation dialog over rootView; handleBack asks it whether a dialog is
   * open.
   */
  @Inject BillsPresenter deviceService;

  @BindView(R.id.toolbar_title) TextView title;
  @BindView(R.id.settings_devices_info_text) TextView devicesInfo;
  @BindView(R.id.settings_devices_list_holder) LinearLayout devicesHolder;
  @BindView(R.id.settings_devices_list) LinearLayout devicesItemHolder;
  @BindView(R.id.settings_devices_toolbar) Toolbar toolbar;
  @BindView(R.id.settings_devices_error_bar) LinearLayout errorBar;
  @BindView(R.id.settings_devices_root) RelativeLayout rootView;

  /**
   * Set on a device click and cleared on the dialog answer, when back closes the dialog, on a
   * removal result and in onResume, so only one confirmation dialog opens at a time.
   */
  public boolean removalInProgress;

  // Back first closes an open confirmation dialog, otherwise returns to settings
  private void handleBack() {
    if (deviceService.isShowing()) {
      resetDevices();
    } else {
      hideErrorBar();
      loader.hide(null);
      navigateToSettings();
    }
  }

  private void hideErrorBar() {
    errorBarHandler.hide(errorBar);
  }

  private void setupToolbar() {
    toolbar.bringToFront();
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      // title is null-checked here, although the other bound views are used without a check.
      if (title != null) {
        title.setText(R.string.TXT_connected_devices_title);
      }
    }
    toolbar.setNavigationOnClickListener(this::onBackClick);
  }

  /**
   * showDevices runs after ButterKnife.bind because it fills the bound list holders.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_devices);
    App.getAppComponent().visitSettingsDeviceActivity(this);
    ButterKnife.bind(this);
    removalInProgress = false;
    setupToolbar();
    showDevices();
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override public void handleOnBackPressed() {
        navigateBack(SettingsDeviceActivity.this);
      }
    });
  }

  /**
   * Without settings or linked devices, nothing changes, not even the description text.
   */
  private void showDevices() {
    SettingsModel settingsModel = settingsStore.getSettings();
    if (settingsModel != null && settingsModel.getLinkedDevices() != null) {
      SettingsDevicesModel linkedDevices  = settingsModel.getLinkedDevices();
      if (linkedDevices != null) {
        stringUtils.setHtmlWithLinks(devicesInfo, linkedDevices.getDescription());
        // With a null or empty device list the list is hidden while the description is still
        // shown.
        devicesHolder.setVisibility(linkedDevices.getDevices() != null
            && linkedDevices.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
        if (linkedDevices.getDevices() != null && linkedDevices.getDevices().size() > 0) {
          // Earlier rows are removed first, so a redraw after a removal does not add duplicates.
          devicesItemHolder.removeAllViews();
          List<SettingsDeviceModel> devices = linkedDevices.getDevices();
          LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
          for (int i = 0; i < devices.size(); i++) {
            SettingsDeviceModel device = devices.get(i);
            LinearLayout deviceItem =
                (LinearLayout) inflater.inflate(R.layout.row_settings_device_item, null);
            RelativeLayout button = deviceItem.findViewById(R.id.settings_device_connect_button);
            TextView name = deviceItem.findViewById(R.id.settings_device_name_text);
            TextView date = deviceItem.findViewById(R.id.settings_device_date_text);
            name.setText(device.getDeviceName());
            date.setText(device.getRegisterDate());
            // The device id stored as a tag is read back in onDeviceClick; a row without an id
            // ignores taps.
            button.setTag(device.getDeviceId());
            button.setOnClickListener(this::onDeviceClick);
            // Only the last row's divider is INVISIBLE, which keeps its space. For three devices,
            // rows 0 and 1 show a divider and row 2 does not.
            deviceItem.findViewById(R.id.settings_device_divider)
                .setVisibility(i != devices.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            devicesItemHolder.addView(deviceItem);
          }
        }
      }
    }
  }

  /**
   * The tag is cast to String, so getDeviceId must yield a String for the click to work.
   */
  private void onDeviceClick(View view) {
    if (!removalInProgress && view.getTag() != null) {
      DevLog.d("Connected device clicked: ", view.getTag());
      removalInProgress = true;
      confirmRemoval(getResources().getString(R.string.TXT_confirm_device_removing),
          (String) view.getTag());
    }
  }

  /**
   * Shows the loader before the request; onDeviceRemovedEvent hides it.
   */
  public final void deleteDevice(String deviceId) {
    DevLog.d("Delete device clicked: ", deviceId);
    loader.show(this, rootView);
    presenter.removeLinkedDevice(deviceId);
  }

  /**
   * sure is the user's answer, and it is passed on together with the device id captured here.
   */
  private void confirmRemoval(String text, String deviceId) {
    deviceService.showConfirmDialog(this, rootView, text, (sure) -> onRemovalResult(deviceId, sure));
  }

  /**
   * The flag is cleared for either answer, so another device can be tapped after a "no".
   */
  public final void onRemovalResult(String deviceId, boolean removal) {
    DevLog.d("Device will be removed: ", removal);
    removalInProgress = false;
    if (removal) {
      scheduleDelete(deviceId);
    }
  }

  private void showError(String error) {
    errorBarHandler.showMessage(errorBar, error);
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * The reply to removeLinkedDevice. The flag is cleared and the loader hidden in both branches;
   * success hides the error bar and redraws the list once the loader is gone, and failure shows
   * the message.
   */
  @Subscribe public void onDeviceRemovedEvent(LinkedDeviceEvent event) {
    DevLog.d("Device removed: ", event.getStatus(), event.getMessage());
    removalInProgress = false;
    if (event.getStatus().equals(ResultStatus.STATUS_SUCCESS)) {
      hideErrorBar();
      loader.hide(this::showDevices);
    } else {
      loader.hide(null);
      showError(event.getMessage());
    }
  }

  @Override public void onPause() {
    loader.hide(null);
    super.onPause();
  }

  /**
   * Clears the flag so rows accept taps after returning to this screen.
   */
  @Override public void onResume() {
    removalInProgress = false;
    super.onResume();
  }

  /**
   * Posts the delete 200 ms later on the calling thread's looper; the device id is captured by the
   * lambda.
   */
  public final void scheduleDelete(String deviceId) {
    (new Handler()).postDelayed(() -> deleteDevice(deviceId), 200);
  }

  /**
   * Closes the dialog without a callback, so onRemovalResult is not called for it and the flag is
   * cleared here.
   */
  public final void resetDevices() {
    removalInProgress = false;
    deviceService.hide(null);
  }
}
