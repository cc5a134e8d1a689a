package app.core;

import java.lang.annotation.Annotation;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.devices.models.DeviceListModel;
import lv.lmt.manslmt.networking.models.ErrorModel;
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
                EventBus.getDefault().post(response.isSuccessful() ? new DevicesEvent(response.body())
                        : new DevicesEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(parseError(response))));
            }

            @Override
            public void onFailure(Call<DeviceListModel> call, Throwable t) {
                EventBus.getDefault().post(new DevicesEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * An empty model when the error body is missing or unreadable.
     */
    private ErrorModel parseError(Response<?> response) {
        ErrorModel error = new ErrorModel();
        if (response.errorBody() != null) {
            try {
                error = (ErrorModel) api.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return error;
    }
}
