/*
 * Runs bill-related HTTP requests through a Retrofit service made by the injected client and
 * reports each outcome asynchronously. Results go out as EventBus events, except PDF downloads,
 * which report through a DownloadCallback. Every failure path reads the error body into an
 * ErrorModel and passes it to errorParser.mapError to get the message. A network failure passes
 * null instead. Calls from loadBills and loadEstimate are tracked so that cancelAll can stop them.
 * The PDF call is held on its own for cancelPdf.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.bills.models.BillsDelayedModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateDetailsModel;
import lv.lmt.manslmt.networking.bills.models.BillsEstimateModel;
import lv.lmt.manslmt.networking.bills.models.BillsModel;
import lv.lmt.manslmt.networking.bills.models.BillsPaymentsModel;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ErrorCode;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;
import lv.lmt.manslmt.utils.PdfDownloader;

public class BillsRepository2 {

    /**
     * The four injected fields are set by the component call in the constructor. Every load method
     * dereferences retrofit and errorParser.
     */
    @Inject
    ApiClient2 retrofit;
    @Inject
    ErrorMapper errorParser;
    @Inject
    PdfDownloader pdfSaver;
    @Inject
    AppDataCache billsCache;
    /**
     * Pending calls from loadBills and loadEstimate. Their callbacks remove each call when it
     * finishes, so the list holds only requests still in flight.
     */
    private ArrayList<Call<?>> calls = new ArrayList<>();
    /**
     * Only the latest PDF request is kept. A second loadPdf overwrites the reference, so cancelPdf
     * then reaches only the newer call.
     */
    private Call<ResponseBody> pdfCall;

    /**
     * Injection happens here, so the fields are ready before any load method can run.
     */
    public BillsRepository2() {
        App.getAppComponent().visitBillsRepository2(this);
    }

    /**
     * Retrofit still invokes the callbacks of canceled calls. The isCanceled checks in those
     * callbacks stop them from posting events.
     */
    public void cancelAll() {
        for (Call call: calls) {
            call.cancel();
        }
        calls.clear();
        calls = new ArrayList<>();
    }

    /**
     * Does nothing when no PDF request has been started since the last cancel.
     */
    public void cancelPdf() {
        if (pdfCall != null) {
            pdfCall.cancel();
            pdfCall = null;
        }
    }

    /**
     * A success posts a BillsResult wrapping the body. Any other outcome posts a STATUS_FAIL
     * result with the mapped message, unless the call was canceled.
     */
    public void loadBills() {
        ApiService service = retrofit.createService(ApiService.class);
        Call<BillsModel> call = service.getBills();
        calls.add(call);
        call.enqueue(new Callback<BillsModel>() {
            @Override
            public void onResponse(Call<BillsModel> apiCall, Response<BillsModel> response) {
                // Removal comes before the canceled check, so canceled calls also leave the list.
                calls.remove(apiCall);
                if (!apiCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        DevLog.d("Bills retrieved successfully: ", response.body());
                        BillsModel bills = response.body();
                        EventBus.getDefault().post(new BillsResult(bills));
                    } else {
                        // This empty model is kept when there is no error body or when conversion
                        // throws. In both cases mapError receives a non-null model.
                        ErrorModel error = new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                // Builds a Retrofit instance to get its ErrorModel converter and
                                // decodes the raw error body with it.
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new BillsResult(ResultStatus.STATUS_FAIL, errorParser.mapError(error)));
                    }
                }
            }

            @Override
            public void onFailure(Call<BillsModel> apiCall, Throwable throwable) {
                calls.remove(apiCall);
                if (!apiCall.isCanceled()) {
                    // There is no HTTP response here, so null goes to mapError in place of a
                    // parsed error.
                    EventBus.getDefault().post(new BillsResult(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
                }
            }
        });
    }


    /**
     * This call is never added to calls and its callbacks skip the canceled check. As a result,
     * cancelAll does not stop it and its BankListEvent is always posted.
     */
    public void loadPayments() {
        ApiService service = retrofit.createService(ApiService.class);
        Call<BillsPaymentsModel> call = service.getBillsPayments();
        call.enqueue(new Callback<BillsPaymentsModel>() {
            @Override
            public void onResponse(Call<BillsPaymentsModel> apiCall, Response<BillsPaymentsModel> response) {
                if (response.isSuccessful()) {
                    BillsPaymentsModel payments = response.body();
                    EventBus.getDefault().post(new BankListEvent(payments));
                } else {
                    ErrorModel error = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new BankListEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(error)));
                }
            }

            @Override
            public void onFailure(Call<BillsPaymentsModel> apiCall, Throwable throwable) {
                EventBus.getDefault().post(new BankListEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
            }
        });
    }

    /**
     * Tracked and cancel-aware like loadBills. It posts a BillsEstimateEvent, with an extra empty
     * outcome for one server error code.
     */
    public void loadEstimate() {
        ApiService service = retrofit.createService(ApiService.class);
        Call<BillsEstimateModel> call = service.getBillBalance();
        calls.add(call);
        call.enqueue(new Callback<BillsEstimateModel>() {
            @Override
            public void onResponse(final Call<BillsEstimateModel> apiCall, Response<BillsEstimateModel> response) {
                calls.remove(apiCall);
                if (!apiCall.isCanceled()) {
                    if (response.isSuccessful()) {
                        BillsEstimateModel result = response.body();
                        EventBus.getDefault().post(new BillsEstimateEvent(result));
                    } else {
                        ErrorModel error = new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                                // For example, if the decoded code equals
                                // APP_BILL_SUBSCRIBER_LIST_EMPTY's code, a STATUS_EMPTY event with
                                // a null message is posted. The return then skips the failure
                                // event below.
                                if (ErrorCode.APP_BILL_SUBSCRIBER_LIST_EMPTY.getCode().equals(error.getCode())) {
                                    EventBus.getDefault().post(new BillsEstimateEvent(ResultStatus.STATUS_EMPTY, null));
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached when there is no error body, when decoding throws, or when the
                        // code is any other value.
                        EventBus.getDefault().post(new BillsEstimateEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(error)));
                    }
                }
            }

            @Override
            public void onFailure(Call<BillsEstimateModel> apiCall, Throwable throwable) {
                calls.remove(apiCall);
                if (!apiCall.isCanceled()) {
                    EventBus.getDefault().post(new BillsEstimateEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
                }
            }
        });
    }

    /**
     * Loads details for one estimate id. Like loadPayments, it is untracked, so its
     * EstimateDetailsEvent is posted even after cancelAll.
     */
    public void loadEstimateDetails(String id) {
        ApiService service = retrofit.createService(ApiService.class);
        Call<BillsEstimateDetailsModel> call = service.getBillBalanceDetails(id);
        call.enqueue(new Callback<BillsEstimateDetailsModel>() {
            @Override
            public void onResponse(Call<BillsEstimateDetailsModel> apiCall, Response<BillsEstimateDetailsModel> response) {
                if (response.isSuccessful()) {
                    BillsEstimateDetailsModel result = response.body();
                    EventBus.getDefault().post(new EstimateDetailsEvent(result));
                } else {
                    ErrorModel error = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new EstimateDetailsEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(error)));
                }
            }

            @Override
            public void onFailure(Call<BillsEstimateDetailsModel> apiCall, Throwable throwable) {
                EventBus.getDefault().post(new EstimateDetailsEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
            }
        });
    }

    /**
     * A null url never starts a request. The callback, if any, gets STATUS_FAIL at once and
     * pdfCall keeps its previous value.
     */
    public void loadPdf(String url, final DownloadCallback callback) {
        if (url != null) {
            ApiService service = retrofit.createService(ApiService.class);
            pdfCall = service.submitRawRequest(url);
            pdfCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                    // A call stopped by cancelPdf reports nothing to the callback.
                    if (!apiCall.isCanceled()) {
                        if (response.isSuccessful()) {
                            DevLog.d("Receiving PDF");
                            ResponseBody body = response.body();
                            // The body and the callback are handed to pdfSaver, which does the
                            // background download.
                            pdfSaver.downloadPdfInBackground(body, callback);
                        } else {
                            ErrorModel error = new ErrorModel();
                            if (response.errorBody() != null) {
                                try {
                                    error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Error paths check the callback for null, but the success path passes
                            // it to pdfSaver unchecked.
                            if (callback != null) {
                                callback.onDownloadComplete(null, ResultStatus.STATUS_FAIL, errorParser.mapError(error));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                    if (callback != null && !apiCall.isCanceled()) {
                        callback.onDownloadComplete(null, ResultStatus.STATUS_FAIL, errorParser.mapError(null));
                    }
                }
            });
        } else if (callback != null) {
            callback.onDownloadComplete(null, ResultStatus.STATUS_FAIL, errorParser.mapError(null));
        }
    }

    /**
     * Sends the email flag and the amount as a BillsDelayedModel. The call is untracked, so
     * cancelAll does not affect it.
     */
    public void payBill(String sendEmail, String amount) {
        ApiService service = retrofit.createService(ApiService.class);
        Call<ResponseBody> call = service.requestInfoPay(new BillsDelayedModel(sendEmail, amount));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The cache may hold no bills, so the inform-about-payment flag is cleared
                    // only when a cached model exists. The success event is posted either way.
                    BillsModel billsModel = billsCache.getBills();
                    if (billsModel != null) {
                        billsModel.setInformAboutPaymentFalse();
                    }
                    EventBus.getDefault().post(new DelayedPaymentEvent());
                } else {
                    ErrorModel error = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new DelayedPaymentEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(error)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                EventBus.getDefault().post(new DelayedPaymentEvent(ResultStatus.STATUS_FAIL, errorParser.mapError(null)));
            }
        });
    }
}
