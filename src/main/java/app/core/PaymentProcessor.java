/*
 * Starts an asynchronous Retrofit request for HomeModel and reports the outcome on the default
 * EventBus as a HomeDataEvent. A success carries the response body, and a failure carries
 * STATUS_FAIL with an error from errorMapper. The pending Call is kept in homeCall so that cancel
 * can stop it, and both callbacks check isCanceled so that a stopped load stays silent.
 */
package app.core;


import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.home.models.HomeModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Loads the home data and posts it as a HomeDataEvent. A cancelled load posts nothing.
 */
public class PaymentProcessor {

    @Inject
    ApiClient2 api;
    @Inject
    ErrorMapper errorMapper;
    @Inject
    AppDataCache appDataCache;
    @Inject
    SecurityChecker securityChecker;

    /**
     * The load in flight, if any; cancel stops it and clear forgets it.
     */
    private Call<HomeModel> homeCall;

    public PaymentProcessor() {
        App.getAppComponent().visitPaymentProcessor(this);
    }

    public void load() {
        // Each load replaces homeCall, so cancel reaches only the most recent request.
        homeCall = api.createService(ApiService.class).getHome();
        homeCall.enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
                // Skips posting when cancel was called on this call before the response was
                // handled.
                if (call.isCanceled()) {
                    return;
                }
                // A non-2xx response becomes a fail event: api.parseError reads the error body and
                // errorMapper maps it.
                EventBus.getDefault().post(response.isSuccessful() ? new HomeDataEvent(response.body())
                        : new HomeDataEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(api.parseError(response))));
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                if (!call.isCanceled()) {
                    // Network or conversion failures have no parsed error body, so mapError
                    // receives null.
                    EventBus.getDefault().post(new HomeDataEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    public void cancel() {
        if (homeCall != null) {
            homeCall.cancel();
        }
    }

    /**
     * Only drops the reference and does not stop the request; call cancel first if it must stop.
     */
    public void clear() {
        homeCall = null;
    }
}
