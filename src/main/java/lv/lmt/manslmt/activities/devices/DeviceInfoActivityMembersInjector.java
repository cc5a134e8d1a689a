package lv.lmt.manslmt.activities.devices;

import dagger.MembersInjector;

import app.core.AppDataCache;
import core.BarAnimator;
import core.HomeMenuPresenter;

public abstract class DeviceInfoActivityMembersInjector implements MembersInjector<DeviceInfoActivity> {

  public static void injectPaymentAnimator(DeviceInfoActivity instance, BarAnimator paymentAnimator) {
    instance.paymentAnimator = paymentAnimator;
  }

  /**
   * The setter is named menuPresenter but assigns the field presenter.
   */
  public static void injectMenuPresenter(DeviceInfoActivity instance, HomeMenuPresenter menuPresenter) {
    instance.presenter = menuPresenter;
  }

  public static void injectDeviceStore(DeviceInfoActivity instance, AppDataCache deviceStore) {
    instance.deviceStore = deviceStore;
  }
}
