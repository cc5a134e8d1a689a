/*
 * Sends settings-related requests through a Retrofit ApiService that is built fresh for each call,
 * and reports every outcome as an EventBus event. A successful mutation may also edit the cached
 * SettingsModel from settingsStorage in place before its event is posted. A failure posts the same
 * event type with a STATUS_FAIL status and errorMapper's result: an HTTP error passes the
 * converted ErrorModel, and a transport failure passes null. Three lists hold in-flight calls in
 * groups: email, subscriber number and search. The count and idle methods read the first two, and
 * cancelQueries cancels the third. Two methods chain a second request on success:
 * confirmActivation runs verifySubscriber, and confirmEmailChange runs updateEmailAddress.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;

public class SettingsRequestManager {
    /**
     * Builds a new ApiService for every request. Through createRetrofit(), it also supplies the
     * converter that turns an HTTP error body into an ErrorModel.
     */
    @Inject
    ApiClient2 apiProvider;
    /**
     * Turns an ErrorModel, or null when no HTTP response arrived, into the error value that each
     * failure event carries.
     */
    @Inject
    ErrorMapper errorMapper;
    /**
     * Holds the cached SettingsModel that successful mutations edit in place. Every caller checks
     * getSettings() for null before touching it, so a missing cache skips the edit but not the
     * event.
     */
    @Inject
    AppDataCache settingsStorage;
    /**
     * Only confirmActivation writes to it, turning notifications on once the token request
     * succeeds.
     */
    @Inject
    SessionPreferences preferences;

    /**
     * Each tracked call is added to its list before it is enqueued. Each callback removes it
     * first, so the list size is the number of calls still waiting for a callback.
     */
    private final ArrayList<Call> emailCalls = new ArrayList<>();
    /**
     * Counts updateSubscriberStatus and updateSubscriberName requests; pendingNumberCount and
     * isNumberIdle read it.
     */
    private final ArrayList<Call> numberCalls = new ArrayList<>();
    /**
     * Holds searchSubscribers and searchSubscriber calls. It is not final because cancelQueries
     * replaces it with a new list.
     */
    private ArrayList<Call> queryCalls = new ArrayList<>();

    public SettingsRequestManager() {
        App.getAppComponent().visitSettingsRequestManager(this);
    }

    /**
     * Cancels each search call still listed. Calls whose callbacks already ran are no longer in
     * the list, so their events have already been posted.
     */
    public void cancelQueries() {
        for (Call call : this.queryCalls) {
            call.cancel();
        }

        queryCalls.clear();
        queryCalls = null;
        // Callbacks read queryCalls when they run. A call cancelled above therefore removes itself
        // from this new list, which finds nothing, and its isCanceled() check then stops any
        // QueryEvent or QueryListEvent.
        queryCalls = new ArrayList<>();
    }

    /**
     * This call is not tracked. Both callbacks post an event without checking call.isCanceled().
     */
    public void removeLinkedDevice(final String gsmNumber) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).unlinkDevice(gsmNumber).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Retrofit calls onResponse for every HTTP status. isSuccessful() separates 2xx
                // from the rest, and only the rest reach the ErrorModel converter below.
                if (response.isSuccessful()) {
                    SettingsModel settingsModel = settingsStorage.getSettings();
                    // With no cache, or a cache without linked devices, the local removal is
                    // skipped but the success event still posts. A success event therefore does
                    // not prove that the cache changed.
                    if (!(settingsModel == null || settingsModel.getLinkedDevices() == null)) {
                        settingsModel.getLinkedDevices().removeDevice(gsmNumber);
                    }
                    EventBus.getDefault().post(new LinkedDeviceEvent());
                    return;
                }
                // The model starts out empty so that errorMapper still gets a non-null model when
                // response.errorBody() is null or conversion throws. onFailure passes null instead.
                // The same pattern repeats in every method below.
                ErrorModel errorModel = new ErrorModel();
                if (response.errorBody() != null) {
                    try {
                        // The converter comes from a new createRetrofit() call on each failure.
                        // printStackTrace below is the only trace a body that cannot be read
                        // leaves.
                        errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new LinkedDeviceEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                // Network or I/O failures land here, where no HTTP response exists to convert.
                EventBus.getDefault().post(new LinkedDeviceEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * Deletes the bill email whose id is newEmail. The cache clears that entry's address and marks
     * the bill settings in process with "1".
     */
    public void verifyEmail(final String newEmail) {
        Call<ResponseBody> verifyCall = ((ApiService) this.apiProvider.createService(ApiService.class)).deleteBillEmail(newEmail);
        // The call is added before enqueue so that the remove in the callback finds it, even if the
        // callback runs at once.
        this.emailCalls.add(verifyCall);
        verifyCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Removal comes before the call.isCanceled() check, so the call leaves the count on
                // every outcome, including the ones that post nothing.
                emailCalls.remove(call);
                // No method in this class cancels email calls, since cancelQueries only touches
                // queryCalls, so this check stops an event only if the call is cancelled through
                // its own Call object.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (!(settingsModel == null || settingsModel.getBillSettings() == null)) {
                            settingsModel.getBillSettings().updateEmail(null, newEmail);
                            settingsModel.getBillSettings().setInProcess("1");
                        }
                        // The success event carries no data; the updated bill state exists only in
                        // the cached model edited above.
                        EventBus.getDefault().post(new BillEmailEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                emailCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * This call is untracked, so nothing counts or cancels it, and every outcome posts an
     * ApprovalsEvent. The body is cast without a null check, so a 2xx reply with no body reaches
     * listeners as a null model.
     */
    public void loadApprovals() {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getApprovals().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ApprovalsEvent((SettingsApprovalModel) response.body()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ApprovalsEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new ApprovalsEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * Works like loadApprovals, for the approval given by approvalId. The event is not given
     * approvalId, so overlapping requests for two ids arrive in reply order with nothing but their
     * contents to tell them apart.
     */
    public void loadApprovalDetails(String approvalId) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getApprovalDetails(approvalId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ApprovalDetailsEvent((SettingsApprovalsDetailsModel) response.body()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(
                            new ApprovalDetailsEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new ApprovalDetailsEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * Counts email calls still waiting for a callback. Example: one verifyEmail and one
     * updateEmailAddress in flight give 2; after both callbacks run, the count is 0.
     */
    public int pendingEmailCount() {
        ArrayList<Call> arrayList = this.emailCalls;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Counts subscriber status and name requests still waiting. Example: two updateSubscriberName
     * calls plus one updateSubscriberStatus give 3 until their callbacks start removing them.
     */
    public int pendingNumberCount() {
        ArrayList<Call> arrayList = this.numberCalls;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Posts the fetched SettingsModel but does not write it into settingsStorage, so this call
     * does not replace the cached model that the other methods edit.
     */
    public void loadSettings() {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getSettings().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new SettingsLoadEvent((SettingsModel) response.body()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new SettingsLoadEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new SettingsLoadEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    /**
     * True exactly when pendingEmailCount() is 0, because emailCalls is final and set at
     * construction.
     */
    public boolean isEmailIdle() {
        ArrayList<Call> arrayList = this.emailCalls;
        return arrayList != null && arrayList.size() == 0;
    }

    /**
     * Same rule for numberCalls: true only when no status or name request is waiting.
     */
    public boolean isNumberIdle() {
        ArrayList<Call> arrayList = this.numberCalls;
        return arrayList != null && arrayList.size() == 0;
    }

    /**
     * Shares queryCalls with searchSubscriber, so one cancelQueries silences both kinds of search.
     * Overlapping searches that are not cancelled each post a QueryListEvent, in reply order.
     */
    public void searchSubscribers(String query, String type) {
        Call<List<SettingsQueryModel>> queryCall = ((ApiService) this.apiProvider.createService(ApiService.class)).querySettingsAddressIndex(query, type);
        this.queryCalls.add(queryCall);
        queryCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                queryCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        // The list body is posted as received, including null from a 2xx reply
                        // without a body.
                        EventBus.getDefault().post(new QueryListEvent((List) response.body()));
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new QueryListEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                queryCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new QueryListEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * The success event carries query, so a listener can tell which search a result list belongs
     * to. The failure events are not given query.
     */
    public void searchSubscriber(final String query) {
        Call<List<SettingsQueryModel>> queryCall = ((ApiService) this.apiProvider.createService(ApiService.class)).querySettingsAddress(query);
        this.queryCalls.add(queryCall);
        queryCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                queryCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        EventBus.getDefault().post(new QueryEvent((List) response.body(), query));
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new QueryEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                queryCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new QueryEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * Sends list through updateApprovals. The call is untracked, so every outcome posts an
     * ApprovalsSavedEvent, and no cache is touched.
     */
    public void submitLinkedDevices(List list) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).updateApprovals(list).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ApprovalsSavedEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ApprovalsSavedEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new ApprovalsSavedEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
            }
        });
    }

    public void updateSubscriberStatus(final String subscriberId, final String accessType) {
        Call<ResponseBody> statusCall = ((ApiService) this.apiProvider.createService(ApiService.class)).requestAccessLevel(subscriberId, accessType);
        // Counted in numberCalls together with updateSubscriberName. Both post the same
        // no-argument SubscriberUpdateEvent on success, so the event alone does not tell which
        // request finished.
        numberCalls.add(statusCall);
        statusCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                numberCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (settingsModel != null) {
                            // The cache gets a flag string: accessType "cnn" becomes "1", and
                            // anything else, null included, becomes "0". Example: ("a", "cnn")
                            // stores "1", while ("a", "other") stores "0".
                            settingsModel.updateSubscriberStatus(subscriberId, (accessType != null && accessType.equals("cnn")) ? "1" : "0");
                        }
                        EventBus.getDefault().post(new SubscriberUpdateEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new SubscriberUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                numberCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new SubscriberUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * Reads all four values before building the request. getAddressDetails() must be non-null,
     * because toMap() is called on it directly before anything is sent.
     */
    public void updateContact(final SettingsContactModel settingsContactModel) {
        String phone = settingsContactModel.getPhone();
        String phoneAdditional = settingsContactModel.getPhoneAdditional();
        String email = settingsContactModel.getEmail();
        Map<String, String> mapToAddress = settingsContactModel.getAddressDetails().toMap();
        ((ApiService) apiProvider.createService(ApiService.class)).updateContactInfo(phone, phoneAdditional, email, mapToAddress)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable th) {
                        if (!call.isCanceled()) {
                            EventBus.getDefault().post(
                                    new ContactUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!call.isCanceled()) {
                            if (response.isSuccessful()) {
                                // The cached server copy takes the saved details, only after
                                // the server accepts them.
                                settingsStorage.pushContactInfo(settingsContactModel);
                                EventBus.getDefault().post(new ContactUpdateEvent());
                            } else {
                                ErrorModel errorModel = new ErrorModel();
                                if (response.errorBody() != null) {
                                    try {
                                        errorModel = (ErrorModel) apiProvider.createRetrofit()
                                                .responseBodyConverter(ErrorModel.class, new Annotation[0])
                                                .convert(response.errorBody());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                EventBus.getDefault().post(new ContactUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(
                                        errorModel)));
                            }
                        }
                    }
                });
    }

    /**
     * Adds currentEmail as a bill email on the server. On success, the cache sets it on the entry
     * whose id is newEmail and marks the bill settings in process with "1". This can run alone or
     * as the second step of confirmEmailChange.
     */
    public void updateEmailAddress(final String currentEmail, final String newEmail) {
        Call<ResponseBody> removeCall = ((ApiService) this.apiProvider.createService(ApiService.class)).setBillEmail(currentEmail);
        this.emailCalls.add(removeCall);
        removeCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                emailCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (!(settingsModel == null || settingsModel.getBillSettings() == null)) {
                            settingsModel.getBillSettings().updateEmail(currentEmail,
                                    newEmail);
                            settingsModel.getBillSettings().setInProcess("1");
                        }
                        // Only this step posts success, so when it runs as the second step of
                        // confirmEmailChange, listeners get one success event for the whole chain.
                        EventBus.getDefault().post(new BillEmailEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                emailCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * Two-step chain: registerPushToken(code) runs first, and on success verifySubscriber runs,
     * whose callback posts the success ActivationEvent. Both steps post failures with the same
     * event type and the same subscriberId and subscriber, so only the mapped error can differ
     * between them.
     */
    public void confirmActivation(final String subscriberId, final String subscriber, String code) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).registerPushToken(code).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Set before the second request starts, so it stays true even if
                    // verifySubscriber then fails.
                    preferences.setAllowNotifications(true);
                    verifySubscriber(subscriberId, subscriber);
                    return;
                }
                ErrorModel errorModel = new ErrorModel();
                if (response.errorBody() != null) {
                    try {
                        errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(
                        new ActivationEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel),
                                subscriberId, subscriber));
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new ActivationEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null),
                        subscriberId, subscriber));
            }
        });
    }

    /**
     * Follows updateSubscriberStatus: the call is counted in numberCalls, and the cached name
     * changes only on success and only when a cached model exists.
     */
    public void updateSubscriberName(final String subscriber, final String name) {
        Call<ResponseBody> nameCall = ((ApiService) this.apiProvider.createService(ApiService.class)).requestNameChange(subscriber, name);
        numberCalls.add(nameCall);
        nameCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                numberCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (settingsModel != null) {
                            settingsModel.updateSubscriberName(subscriber, name);
                        }
                        EventBus.getDefault().post(new SubscriberUpdateEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new SubscriberUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                numberCalls.remove(call);
                if (!call.isCanceled()) {
                    EventBus.getDefault().post(new SubscriberUpdateEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

    /**
     * Runs as the second step of confirmActivation and can also be called alone. Called alone, it
     * posts the same ActivationEvent without touching preferences. It is untracked, so it posts on
     * every outcome.
     */
    public void verifySubscriber(final String subscriberId, final String subscriber) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).setPushNotificationStatus(subscriberId, subscriber).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ActivationEvent(subscriberId, subscriber));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(
                            new ActivationEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel),
                                    subscriberId, subscriber));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                EventBus.getDefault().post(new ActivationEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null),
                        subscriberId, subscriber));
            }
        });
    }

    // Deletes the old address (id newEmail) first; on success the new one is added via
    // updateEmailAddress.
    public void confirmEmailChange(final String currentEmail, final String newEmail) {
        Call<ResponseBody> addCall = ((ApiService) this.apiProvider.createService(ApiService.class)).deleteBillEmail(newEmail);
        emailCalls.add(addCall);
        addCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The delete call is removed before updateEmailAddress adds its own call, so at
                // most one call of this chain is counted at a time.
                emailCalls.remove(call);
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        // Success here posts nothing; the BillEmailEvent comes from
                        // updateEmailAddress. If that second step fails, the server has already
                        // accepted the delete, and only a failure event is reported.
                        updateEmailAddress(currentEmail, newEmail);
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed delete ends the chain: updateEmailAddress never runs, and the
                    // cached bill settings stay untouched.
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(errorModel)));
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                emailCalls.remove(call);
                if (!call.isCanceled()) {
                    // With updateEmailAddress not yet started, this failure event ends the chain,
                    // and the email count drops by one.
                    EventBus.getDefault().post(new BillEmailEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            }
        });
    }

}
