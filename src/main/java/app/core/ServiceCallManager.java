/*
 * Sends Retrofit requests that load or change a subscriber's services and reports every outcome on
 * the default EventBus. Each public request method gets an ApiService from the injected client,
 * picks an endpoint from its arguments and enqueues the call. Load calls are recorded in calls and
 * some change calls in putCalls, so the matching cancel method can reach them. On success, change
 * callbacks set the in-process flag ("1") on the matching entry of the cached ServiceModel held by
 * serviceStore, mostly through markInProcess, and then post a success event. Failures post the
 * same event type with STATUS_FAIL and the text produced by errorTranslator; the constructor must
 * inject the fields before any request method runs.
 */
package app.core;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.networking.services.models.ServiceModel;
import lv.lmt.manslmt.networking.services.models.ServiceParamModel;
import lv.lmt.manslmt.networking.services.models.archive.ServiceHistoryModel;
import lv.lmt.manslmt.networking.services.models.roaming.ServiceSMSModel;
import lv.lmt.manslmt.networking.services.models.subscribers.ServiceSubscribersModel;
import lv.lmt.manslmt.networking.services.models.tv.ServiceTvModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ConnectType;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

public class ServiceCallManager {

    /**
     * Client used twice per request: createService builds the ApiService endpoints, and
     * createRetrofit supplies the converter that parses an HTTP error body into ErrorModel.
     */
    @Inject
    ApiClient2 api;

    /**
     * Turns a parsed ErrorModel, or null for a transport failure, into the error value that every
     * STATUS_FAIL event carries.
     */
    @Inject
    ErrorMapper errorTranslator;

    /**
     * Holds the cached ServiceModel that success callbacks change in place; when getService
     * returns null, the in-process marking is skipped but the success event is still posted.
     */
    @Inject
    AppDataCache serviceStore;

    /**
     * Load requests in flight. Each is added before enqueue and removed in its own callback, so
     * the list holds only calls that cancelCalls can still stop.
     */
    private ArrayList<Call> calls = new ArrayList<>();
    /**
     * Change requests in flight for cancelPutCalls. Only setRoamingGprs, setGprs, setIk,
     * setConnectType, setOkCharge and setRoamingSms add to it; the other change methods enqueue
     * without recording the call, and their callbacks do not check isCanceled.
     */
    private ArrayList<Call> putCalls = new ArrayList<>();

    /**
     * Field injection happens here through the application component; until it runs, api,
     * errorTranslator and serviceStore are null and every request method would fail.
     */
    public ServiceCallManager() {
        App.getAppComponent().visitServiceCallManager(this);
    }

    /**
     * Cancels every recorded load call. The callbacks of those calls still run later, but their
     * isCanceled check makes them return before posting an event.
     */
    public void cancelCalls() {
        for(Call call : calls) {
            call.cancel();
        }
        // The list is emptied and then replaced, so later calls.remove from canceled callbacks act
        // on the fresh list, where they find nothing to remove.
        calls.clear();
        calls = null;
        calls = new ArrayList<>();
    }

    /**
     * Same pattern as cancelCalls, applied only to the change calls recorded in putCalls.
     */
    public void cancelPutCalls() {
        for (Call call: putCalls) {
            call.cancel();
        }
        putCalls.clear();
        putCalls = null;
        putCalls = new ArrayList<>();
    }

    /**
     * Loads the service change history. The response list goes into a ServiceHistoryEvent; any
     * failure becomes a STATUS_FAIL ServiceHistoryEvent.
     */
    public void loadServiceHistory() {
        ApiService service = api.createService(ApiService.class);
        Call<List<ServiceHistoryModel>> call = service.getServiceHistory();
        // Recorded before enqueue so that cancelCalls can stop the call even while it is still
        // waiting for a response.
        calls.add(call);

        call.enqueue(new Callback<List<ServiceHistoryModel>>() {
            @Override
            public void onResponse(Call<List<ServiceHistoryModel>> call, Response<List<ServiceHistoryModel>> response) {
                // Removal comes before the cancel check, so a finished call always leaves the
                // list, canceled or not.
                calls.remove(call);
                // A canceled call posts nothing, so the screen that canceled it receives no late
                // result.
                if (call.isCanceled()) {
                    return;
                }

                // Retrofit counts only 2xx codes as successful; any other code goes down the
                // error-body path below.
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ServiceHistoryEvent(response.body()));
                } else {
                    // Starts from an empty ErrorModel, so mapError gets a non-null model even when
                    // there is no error body or it cannot be parsed.
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            // Parses the raw error body with the ErrorModel converter from the
                            // Retrofit instance. On any exception, the stack trace is printed and
                            // the empty model is kept.
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // HTTP errors and transport failures post the same event type; only the
                    // argument given to mapError differs.
                    EventBus.getDefault().post(new ServiceHistoryEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<List<ServiceHistoryModel>> call, Throwable throwable) {
                calls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                // A transport failure passes null to mapError, which sets it apart from an HTTP
                // error, where an ErrorModel (possibly empty) is passed.
                EventBus.getDefault().post(new ServiceHistoryEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Loads one service's details with req as the request value. The tag is not sent; it is copied
     * unchanged into the success and failure events so that a subscriber can tell which request an
     * event answers.
     */
    public void loadService(final String req, final Serializable tag) {
        ApiService service = api.createService(ApiService.class);
        Call<ServiceModel> call = service.getService(req);
        calls.add(call);

        call.enqueue(new Callback<ServiceModel>() {
            @Override
            public void onResponse(Call<ServiceModel> call, Response<ServiceModel> response) {
                calls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ServiceDetailsEvent(
                            response.body(), tag));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The failure event carries the same tag as the success event, so a caller
                    // matching on tag sees both outcomes.
                    EventBus.getDefault().post(new ServiceDetailsEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel), tag));
                }
            }

            @Override
            public void onFailure(Call<ServiceModel> call, Throwable throwable) {
                calls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceDetailsEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null), tag));
            }
        });
    }

    /**
     * Loads the subscriber list. reqId is not sent to the server and is attached only to the
     * success event; the failure event has no reqId, so a subscriber that matches on it cannot
     * link a failure to its request.
     */
    public void loadSubscribers(final String reqId) {
        ApiService service = api.createService(ApiService.class);
        Call<ServiceSubscribersModel> call = service.getServiceSubscribers();
        calls.add(call);

        call.enqueue(new Callback<ServiceSubscribersModel>() {
            @Override
            public void onResponse(Call<ServiceSubscribersModel> call, Response<ServiceSubscribersModel> response) {
                calls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new SubscribersEvent(
                            response.body(), reqId));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // No reqId is passed here, unlike the success branch above.
                    EventBus.getDefault().post(new SubscribersEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ServiceSubscribersModel> call, Throwable throwable) {
                calls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new SubscribersEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Connects or changes the CNIB item. The endpoint depends on svcCode: a non-empty code such as
     * "X1" calls requestCnibService, while null or "" calls requestCnibOperation and sends only
     * reqStr and the provider code.
     */
    public void connectCnib(String reqStr, String svcCode, String serviceProviderCode) {
        ApiService service = api.createService(ApiService.class);

        boolean bService = false;
        if (svcCode != null && svcCode.length() > 0) {
            bService = true;
        }

        // Assigned in exactly one branch below, so it is never null when enqueue runs.
        Call<ResponseBody> call = null;

        if (bService) {
            call = service.requestCnibService(reqStr, svcCode, serviceProviderCode);
        } else {
            call = service.requestCnibOperation(reqStr, serviceProviderCode);
        }

        // This call is not recorded in either list, so neither cancel method can stop it, and its
        // callback has no cancel check.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Marks the cached CNIB entry as in process before posting the event, so the
                    // cache already shows the new state when subscribers react.
                    markInProcessDefault(serviceStore.getService(), ConnectType.CONNECT_TYPE_CNIB);
                    // A ServiceStatusEvent built with no arguments is the success signal; failures
                    // use the status and error constructor.
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Changes roaming GPRS with svcCode and records the call in putCalls so that cancelPutCalls
     * can stop it.
     */
    public void setRoamingGprs(String reqStr, final String svcCode) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestRoamGprs(reqStr, svcCode);
        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ServiceModel service = serviceStore.getService();
                    // Each level of the cached model is null-checked; a missing level skips the
                    // flag but still posts success. This sets the same flag as markInProcess with
                    // CONNECT_TYPE_GPRS.
                    if (service != null && service.getRoam() != null &&
                            service.getRoam().getRoamGPRS() != null) {
                        service.getRoam().getRoamGPRS().setInProcess("1");
                    }

                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Sends reqStr and svcCode to the requestRoamIc endpoint and records the call in putCalls for
     * cancelPutCalls.
     */
    public void setGprs(String reqStr, String svcCode) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestRoamIc(reqStr, svcCode);
        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    // On success, the roaming GPRS entry (CONNECT_TYPE_GPRS) is the cached entry
                    // that gets flagged.
                    markInProcessDefault(serviceStore.getService(), ConnectType.CONNECT_TYPE_GPRS);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Picks the endpoint from ikType: a null ikType calls requestRoamingInternet; any other value
     * calls requestRoamIkSum with it. Unlike connectCnib, there is no length check, so an empty
     * string still goes to requestRoamIkSum.
     */
    public void setIk(String reqStr, String ikType, String svcCode) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call;
        if (ikType != null) {
            call = service.requestRoamIkSum(reqStr, ikType, svcCode);
        } else {
            call = service.requestRoamingInternet(reqStr, svcCode);
        }

        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    // CONNECT_TYPE_IK flags the roaming IK entry under getRoam, whichever of the
                    // two endpoints was used.
                    markInProcessDefault(serviceStore.getService(), ConnectType.CONNECT_TYPE_IK);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Sends the six string values to requestIkPlus unchanged. The call is not recorded, so neither
     * cancel method can stop it.
     */
    public void setCost(String reqStr, String enabled, String uDate, String uTime, String sms,
            String uCost) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestIkPlus(reqStr, enabled, uDate, uTime, sms, uCost);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // CONNECT_TYPE_COST flags two entries at once, ikplus and ikplusCallsOpen,
                    // each only when present.
                    markInProcessDefault(serviceStore.getService(), ConnectType.CONNECT_TYPE_COST);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Changes the IT service with the enabled flag and date. The call is not recorded in either
     * list, so it cannot be canceled here.
     */
    public void setIt(String reqStr, String enabled, String uDate) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestItService(reqStr, enabled, uDate);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Sets the flag directly on the IT entry; markInProcess has no case for it.
                    ServiceModel service = serviceStore.getService();
                    if (service != null && service.getIt() != null) {
                        service.getIt().setInProcess("1");
                    }

                    // Internet changes post InternetChangedEvent rather than ServiceStatusEvent,
                    // so they need their own subscriber.
                    EventBus.getDefault().post(new InternetChangedEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Failures also use InternetChangedEvent, so one subscriber receives both
                    // outcomes.
                    EventBus.getDefault().post(new InternetChangedEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new InternetChangedEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Always calls requestOffice365 with value, whatever connectType is. connectType only decides
     * which cached entry is flagged on success; for example, CONNECT_TYPE_OFFICE_RENEW flags
     * office365renew.
     */
    public void setConnectType(String reqStr, final String value, ConnectType connectType) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestOffice365(reqStr, value);
        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    // Goes through markInProcessDefault, so a reqStr of null reaches markInProcess
                    // and CONNECT_TYPE_TV would flag no pack on this path.
                    markInProcessDefault(serviceStore.getService(), connectType);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Changes an OK charge setting. chType, smsReq and selVal are final because the callback reads
     * them; chType also decides which cached entry is updated on success.
     */
    public void setOkCharge(String reqStr, final String chType, final String smsReq, String selDate,
            final String selVal) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestOkChargeSms(reqStr, chType, smsReq, selDate,
                selVal);
        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ServiceModel service = serviceStore.getService();
                    if (service != null && service.getOkcharge() != null) {
                        // chType must not be null here, because a switch on a null String throws
                        // NullPointerException. Values other than "one" and "period" update
                        // nothing but still post success.
                        switch (chType) {
                            case "one":
                                if (service.getOkcharge().getOkChargeOne() != null) {
                                    service.getOkcharge().getOkChargeOne().setInProcess("1");
                                }
                                break;
                            case "period":
                                if (service.getOkcharge().getOkChargePeriod() != null) {
                                    service.getOkcharge().getOkChargePeriod().setInProcess("1");
                                    // For "period", the smsReq number is also removed from the
                                    // cached period entry, as well as the entry being flagged.
                                    service.getOkcharge().getOkChargePeriod().removeMsisdn(smsReq);
                                }
                                break;
                        }
                    }

                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Picks the endpoint from reqNum: a non-empty number such as "20000000" calls requestRedirect
     * with it; null or "" calls requestRedirectService with only reqStr and svcCode.
     */
    public void setRedirect(String reqStr, String reqNum, String svcCode) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call;
        if (reqNum != null && reqNum.length() > 0) {
            call = service.requestRedirect(reqStr, reqNum, svcCode);
        } else {
            call = service.requestRedirectService(reqStr, svcCode);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Both endpoints flag the same cached redirect entry through
                    // CONNECT_TYPE_REDIR.
                    markInProcessDefault(serviceStore.getService(), ConnectType.CONNECT_TYPE_REDIR);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    public void setRoamingSms(String reqStr, final ServiceSMSModel[] smsModels) {
        // A null or empty array returns at once: no request is sent and no event is posted, so a
        // caller waiting for ServiceStatusEvent gets none.
        if (smsModels == null || smsModels.length == 0) {
            return;
        }

        // Builds the request map from paramId to isOn. When two models share a paramId, the later
        // put wins: entries (a,"1") then (a,"0") send a="0".
        HashMap<String, String> reqData = new HashMap<>();
        for (ServiceSMSModel sms : smsModels) {
            String paramId = sms.getParamId();
            String status = sms.getIsOn();

            DevLog.d("SMS params added: ",paramId, status);
            reqData.put(paramId, status);
        }

        ApiService service = api.createService(ApiService.class);
        // The map is wrapped in a ServiceParamModel and sent as one request; the call is recorded
        // in putCalls for cancelPutCalls.
        Call<ResponseBody> call = service.requestRoamingSms(reqStr, new ServiceParamModel(reqData));
        putCalls.add(call);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    ServiceModel service = serviceStore.getService();
                    if (service != null && service.getRoam() != null &&
                            service.getRoam().getRoamSMS() != null) {
                        // On success, the cached roaming SMS list is replaced by the caller's
                        // smsModels array rather than being flagged as in process.
                        service.getRoam().getRoamSMS().setList(smsModels);
                    }

                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                putCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }

                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Sends value and serviceCode to requestSsrService. On success, value is also passed to
     * markInProcess as its reqStr, which matters only for CONNECT_TYPE_TV.
     */
    public void applyConnectType(String reqStr, final ConnectType connectType,
            final String value, String serviceCode) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestSsrService(reqStr, value, serviceCode);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // For CONNECT_TYPE_TV, value is compared with each pack's sveId; with value
                    // "tv5", only the first pack whose sveId is "tv5" is flagged. For other types,
                    // value is ignored here.
                    markInProcess(serviceStore.getService(), value, connectType);
                    EventBus.getDefault().post(new ServiceStatusEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new ServiceStatusEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    /**
     * Changes the SPN setting. The call is not recorded in either list, so neither cancel method
     * can stop it.
     */
    public void setSpn(String reqStr, final String value) {
        ApiService service = api.createService(ApiService.class);
        Call<ResponseBody> call = service.requestSpnService(reqStr, value);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ServiceModel service = serviceStore.getService();
                    // Sets the flag directly on the SPN entry; markInProcess has no case for SPN.
                    if (service != null && service.getSpn() != null) {
                        service.getSpn().setInProcess("1");
                    }

                    // SPN results go out as TariffChangedEvent, not ServiceStatusEvent.
                    EventBus.getDefault().post(new TariffChangedEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) api.createRetrofit()
                                    .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                    .convert(response.errorBody());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new TariffChangedEvent(ResultStatus.STATUS_FAIL,
                            errorTranslator.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                EventBus.getDefault().post(new TariffChangedEvent(ResultStatus.STATUS_FAIL,
                        errorTranslator.mapError(null)));
            }
        });
    }

    // Flags the cached entry matching the connect type as being processed; reqStr selects a TV pack.
    public final void markInProcess(ServiceModel serviceModel, String reqStr,
            ConnectType connectType) {
        // A null model, such as an empty cache, or a null type changes nothing; the type check
        // also keeps the enum switch below from throwing.
        if (serviceModel == null || connectType == null) {
            return;
        }

        // Each case follows the nested getters and sets "1" only when every level is present, so a
        // partly filled model is skipped without error. A ConnectType without a case here changes
        // nothing.
        switch (connectType) {
            case CONNECT_TYPE_GPRS: {
                if (serviceModel.getRoam() != null && serviceModel.getRoam().getRoamGPRS() != null) {
                    serviceModel.getRoam().getRoamGPRS().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_IK: {
                if (serviceModel.getRoam() != null && serviceModel.getRoam().getRoamIK() != null) {
                    serviceModel.getRoam().getRoamIK().setInProcess("1");
                }
                break;
            }
            // The cost type covers two entries under ik, and each is flagged independently when
            // present.
            case CONNECT_TYPE_COST: {
                if (serviceModel.getIk() != null) {
                    if (serviceModel.getIk().getIkplus() != null) {
                        serviceModel.getIk().getIkplus().setInProcess("1");
                    }

                    if (serviceModel.getIk().getIkplusCallsOpen() != null) {
                        serviceModel.getIk().getIkplusCallsOpen().setInProcess("1");
                    }
                }
                break;
            }
            // CONNECT_TYPE_DENY has no sending method in this class; it is reached only when a
            // caller passes it, for example through applyConnectType or setConnectType.
            case CONNECT_TYPE_DENY: {
                if (serviceModel.getOkcharge() != null &&
                        serviceModel.getOkcharge().getOkChargeDeny() != null) {
                    serviceModel.getOkcharge().getOkChargeDeny().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_CW: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getCw() != null) {
                    serviceModel.getAdditional().getCw().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_CNIB: {
                if (serviceModel.getIk() != null && serviceModel.getIk().getCnib() != null) {
                    serviceModel.getIk().getCnib().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_CWF: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getCwf() != null) {
                    serviceModel.getAdditional().getCwf().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_TP1: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getTp1() != null) {
                    serviceModel.getAdditional().getTp1().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_CLIP: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getClip() != null) {
                    serviceModel.getAdditional().getClip().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_CLIR: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getClir() != null) {
                    serviceModel.getAdditional().getClir().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_SMSUNAN: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getSmsUnan() != null) {
                    serviceModel.getAdditional().getSmsUnan().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_900: {
                if (serviceModel.getIk() != null && serviceModel.getIk().getCall900() != null) {
                    serviceModel.getIk().getCall900().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_909: {
                if (serviceModel.getIk() != null && serviceModel.getIk().getCall909() != null) {
                    serviceModel.getIk().getCall909().setInProcess("1");
                }
                break;
            }
            // Matches reqStr against each pack's sveId and stops at the first match, so later
            // duplicates stay unflagged. With a null reqStr, as from markInProcessDefault, no pack
            // is flagged.
            case CONNECT_TYPE_TV: {
                if (serviceModel.getTvPacks() != null && reqStr != null) {
                    ArrayList<ServiceTvModel> packs = serviceModel.getTvPacks();
                    for (ServiceTvModel pack : packs) {
                        if (reqStr.equals(pack.getSveId())) {
                            pack.setInProcess("1");
                            break;
                        }
                    }
                }
                break;
            }
            case CONNECT_TYPE_REDIR: {
                if (serviceModel.getAdditional() != null &&
                        serviceModel.getAdditional().getRedir() != null) {
                    serviceModel.getAdditional().getRedir().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_OFFICE: {
                if (serviceModel.getOffice() != null &&
                        serviceModel.getOffice().getOffice365() != null) {
                    serviceModel.getOffice().getOffice365().setInProcess("1");
                }
                break;
            }
            case CONNECT_TYPE_OFFICE_RENEW: {
                if (serviceModel.getOffice() != null &&
                        serviceModel.getOffice().getOffice365renew() != null) {
                    serviceModel.getOffice().getOffice365renew().setInProcess("1");
                }
                break;
            }
        }
    }

    /**
     * Delegates with a null reqStr, so every type except CONNECT_TYPE_TV behaves as it does in
     * markInProcess, and TV flags nothing.
     */
    public final void markInProcessDefault(ServiceModel serviceModel, ConnectType connectType) {
        markInProcess(serviceModel, null, connectType);
    }
}
