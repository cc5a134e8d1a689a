/*
 * Requests the device list on each loadDevices call and answers through the default EventBus
 * rather than a return value. The constructor has the app component inject the API client and
 * error mapper, so the component must exist before this class is created.
 */
package app.core;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Loads the devices bought on instalments and posts them as a DevicesEvent.
 */
public class ServiceHub {

    @Inject
    ApiClient2 api;
    @Inject
    ErrorMapper errorMapper;

    public ServiceHub() {
        App.getAppComponent().visitServiceHub(this);
    }

    public void loadDevices() {
        api.createService(ApiService.class).getDevices().enqueue(new Callback<DeviceListModel>() {
            @Override
            public void onResponse(Call<DeviceListModel> call, Response<DeviceListModel> response) {
                // Non-2xx responses are posted as failures, with the parsed error body mapped to a
                // message.
                EventBus.getDefault().post(response.isSuccessful() ? new DevicesEvent(response.body())
                        : new DevicesEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(api.parseError(response))));
            }

            @Override
            public void onFailure(Call<DeviceListModel> call, Throwable t) {
                // A network failure has no response body, so the mapper gets null.
                EventBus.getDefault().post(new DevicesEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }
}
