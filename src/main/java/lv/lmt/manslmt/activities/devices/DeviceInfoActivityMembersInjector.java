/*
 * Static setters that copy one dependency per call into DeviceInfoActivity's @Inject fields. Each
 * call overwrites its field with no null check. menuPresenter fills the field named presenter.
 */
package lv.lmt.manslmt.activities.devices;

import dagger.MembersInjector;

import app.core.AppDataCache;
import app.core.LocaleManager;
import app.core.ViewAnimator;

public abstract class DeviceInfoActivityMembersInjector implements MembersInjector<DeviceInfoActivity> {

  public static void injectPaymentAnimator(DeviceInfoActivity instance, ViewAnimator paymentAnimator) {
    instance.paymentAnimator = paymentAnimator;
  }

  public static void injectMenuPresenter(DeviceInfoActivity instance, LocaleManager menuPresenter) {
    instance.presenter = menuPresenter;
  }

  public static void injectDeviceStore(DeviceInfoActivity instance, AppDataCache deviceStore) {
    instance.deviceStore = deviceStore;
  }
}
