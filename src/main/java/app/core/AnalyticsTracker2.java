/*
 * Loads the offer list and accepts an offer through asynchronous Retrofit calls, and reports each
 * outcome as an event on the default EventBus instead of returning it. On success the event
 * carries the body, or nothing for an acceptance; on an error response it carries STATUS_FAIL and
 * the message errorParser maps from api.parseError; on a network failure it maps null. Both fields
 * are injected in the constructor, so the app component must exist before an instance is built.
 */
package app.core;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.offers.models.OfferModel;
import lv.lmt.manslmt.utils.ResultStatus;

/**
 * Loads the offers (OffersEvent) and accepts an offer for one number (OfferAcceptedEvent).
 */
public class AnalyticsTracker2 {

    @Inject
    ApiClient2 api;
    @Inject
    ErrorMapper errorParser;

    public AnalyticsTracker2() {
        App.getAppComponent().visitAnalyticsTracker2(this);
    }

    public void loadOffers() {
        api.createService(ApiService.class).getOffers().enqueue(new Callback<List<OfferModel>>() {
            @Override
            public void onResponse(Call<List<OfferModel>> call, Response<List<OfferModel>> response) {
                // Subscribers receive an OffersEvent however the call ends, so they check its
                // status before reading the offers.
                EventBus.getDefault().post(response.isSuccessful() ? new OffersEvent(response.body())
                        : new OffersEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(api.parseError(response))));
            }

            @Override
            public void onFailure(Call<List<OfferModel>> call, Throwable t) {
                EventBus.getDefault().post(new OffersEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
            }
        });
    }

    /**
     * msisdn and offerId are passed to activateOffer as given; the response body is not read.
     */
    public void acceptOffer(String msisdn, String offerId) {
        api.createService(ApiService.class).activateOffer(msisdn, offerId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                EventBus.getDefault().post(response.isSuccessful() ? new OfferAcceptedEvent()
                        : new OfferAcceptedEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(api.parseError(response))));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                EventBus.getDefault().post(new OfferAcceptedEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
            }
        });
    }
}
