package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalModel;
import lv.lmt.manslmt.networking.settings.models.SettingsApprovalsDetailsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsContactModel;
import lv.lmt.manslmt.networking.settings.models.SettingsModel;
import lv.lmt.manslmt.networking.settings.models.SettingsQueryModel;
import lv.lmt.manslmt.utils.Const;

/**
 * Sends settings requests and reports every outcome as a posted event rather than a return value.
 * Calls kept in emailCalls, numberCalls and queryCalls are counted while in flight. The other
 * requests are not tracked, and nothing here can cancel them.
 */
public class SettingsRequestManager {
    @Inject
    ApiClient2 apiProvider;
    @Inject
    ErrorMapper errorMapper;
    @Inject
    AppDataCache settingsStorage;
    @Inject
    SessionPreferences preferences;

    /**
     * Each tracked call is added to its list before g is called on it. Each callback removes it
     * first, so the list size is the number of calls still waiting for a callback.
     */
    private final ArrayList<xi> emailCalls = new ArrayList<>();
    private final ArrayList<xi> numberCalls = new ArrayList<>();
    /**
     * This field is not final because cancelQueries swaps in a new list. Late callbacks of the
     * cancelled calls then remove from the new list and find nothing.
     */
    private ArrayList<xi> queryCalls = new ArrayList<>();

    /**
     * Fields are injected here, so App.getAppComponent() must be ready before an instance is
     * created. Until inject returns, every injected field is null.
     */
    public SettingsRequestManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * This only affects searches from searchSubscribers and searchSubscriber. Email, number and
     * untracked calls keep running.
     */
    public void cancelQueries() {
        for (xi call : this.queryCalls) {
            call.cancel();
        }

        queryCalls.clear();
        queryCalls = null;
        // The fresh list keeps searches started after this point apart from the cancelled ones.
        queryCalls = new ArrayList<>();
    }

    /**
     * This call is not tracked. Both callbacks post an event without checking call.a().
     */
    public void removeLinkedDevice(final String gsmNumber) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).deleteLinkedDevice(gsmNumber).g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    SettingsModel settingsModel = settingsStorage.getSettings();
                    // The cache changes only when the model and its linked devices both exist. The
                    // success event is posted either way.
                    if (!(settingsModel == null || settingsModel.getLinkedDevices() == null)) {
                        settingsModel.getLinkedDevices().removeDevice(gsmNumber);
                    }
                    oa0.c().l(new LinkedDeviceEvent());
                    return;
                }
                // The model starts out empty so that errorMapper still gets a non-null model when
                // response.d() is null or conversion throws. Callback b passes null instead. The
                // same pattern repeats in every method below.
                ErrorModel errorModel = new ErrorModel();
                if (response.d() != null) {
                    try {
                        errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                oa0.c().l(new LinkedDeviceEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new LinkedDeviceEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
            }
        });
    }

    /**
     * Adds newEmail as a bill email. The cache records it with no previous address and marks the
     * bill settings in process with "1".
     */
    public void verifyEmail(final String newEmail) {
        xi<lw1> verifyCall = ((ApiService) this.apiProvider.createService(ApiService.class)).addBillEmail(newEmail);
        // The call is added before g so that the remove in the callback finds it, even if the
        // callback runs at once.
        this.emailCalls.add(verifyCall);
        verifyCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                // Removal comes before the call.a() check, so the call leaves the count on every
                // outcome, including the ones that post nothing.
                emailCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (!(settingsModel == null || settingsModel.getBillSettings() == null)) {
                            settingsModel.getBillSettings().updateEmail(null, newEmail);
                            settingsModel.getBillSettings().setInProcess("1");
                        }
                        oa0.c().l(new BillEmailEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                emailCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * The server model goes out only in ApprovalsEvent and is not cached.
     */
    public void loadApprovals() {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getApprovals().g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    oa0.c().l(new ApprovalsEvent((SettingsApprovalModel) response.a()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new ApprovalsEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new ApprovalsEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
            }
        });
    }

    /**
     * approvalId is passed through unchanged. The result goes out only in ApprovalDetailsEvent.
     */
    public void loadApprovalDetails(String approvalId) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getApprovalDetails(approvalId).g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    oa0.c().l(new ApprovalDetailsEvent((SettingsApprovalsDetailsModel) response.a()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(
                            new ApprovalDetailsEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new ApprovalDetailsEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
            }
        });
    }

    /**
     * Counts the calls from verifyEmail, updateEmailAddress and confirmEmailChange that are still
     * waiting for a callback.
     */
    public int pendingEmailCount() {
        ArrayList<xi> arrayList = this.emailCalls;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Counts the calls from updateSubscriberStatus and updateSubscriberName that are still waiting
     * for a callback.
     */
    public int pendingNumberCount() {
        ArrayList<xi> arrayList = this.numberCalls;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * The loaded model is only posted, not stored. The methods here change the cached model only
     * when settingsStorage already holds one.
     */
    public void loadSettings() {
        ((ApiService) this.apiProvider.createService(ApiService.class)).getSettings().g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    oa0.c().l(new SettingsLoadEvent((SettingsModel) response.a()));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new SettingsLoadEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new SettingsLoadEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
            }
        });
    }

    /**
     * Returns true only when no email call is pending. It reads the same list as
     * pendingEmailCount.
     */
    public boolean isEmailIdle() {
        ArrayList<xi> arrayList = this.emailCalls;
        return arrayList != null && arrayList.size() == 0;
    }

    public boolean isNumberIdle() {
        ArrayList<xi> arrayList = this.numberCalls;
        return arrayList != null && arrayList.size() == 0;
    }

    /**
     * The call is tracked in queryCalls, so cancelQueries can stop it. After cancellation, neither
     * callback posts.
     */
    public void searchSubscribers(String query, String type) {
        xi<List<SettingsQueryModel>> queryCall = ((ApiService) this.apiProvider.createService(ApiService.class)).querySubscribers(query, type);
        this.queryCalls.add(queryCall);
        queryCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                queryCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        oa0.c().l(new QueryListEvent((List) response.a()));
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new QueryListEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                queryCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new QueryListEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * The call is tracked in queryCalls, like searchSubscribers, and is cancelled by the same
     * cancelQueries.
     */
    public void searchSubscriber(final String query) {
        xi<List<SettingsQueryModel>> queryCall = ((ApiService) this.apiProvider.createService(ApiService.class)).querySubscriber(query);
        this.queryCalls.add(queryCall);
        queryCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                queryCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        // The success event carries query so a receiver can match the results to
                        // the text that produced them. The failure event has no query.
                        oa0.c().l(new QueryEvent((List) response.a(), query));
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new QueryEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                queryCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new QueryEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * Sends the list through saveApprovals unchanged. The call is not tracked, and no cache is
     * updated.
     */
    public void submitLinkedDevices(List list) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).saveApprovals(list).g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    oa0.c().l(new ApprovalsSavedEvent());
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new ApprovalsSavedEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new ApprovalsSavedEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
            }
        });
    }

    /**
     * The call is tracked in numberCalls. On success, the cached subscriber status is set from
     * accessType.
     */
    public void updateSubscriberStatus(final String subscriberId, final String accessType) {
        xi<lw1> statusCall = ((ApiService) this.apiProvider.createService(ApiService.class)).setSubscriberStatus(subscriberId, accessType);
        numberCalls.add(statusCall);
        statusCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                numberCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (settingsModel != null) {
                            // Only accessType "cnn" stores "1". Any other string, or null, stores
                            // "0".
                            settingsModel.updateSubscriberStatus(subscriberId, (accessType != null && accessType.equals("cnn")) ? "1" : "0");
                        }
                        oa0.c().l(new SubscriberUpdateEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new SubscriberUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                numberCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new SubscriberUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * settingsContactModel and its address details must be non-null, because toMap runs before any
     * request is sent.
     */
    public void updateContact(final SettingsContactModel settingsContactModel) {
        String phone = settingsContactModel.getPhone();
        String phoneAdditional = settingsContactModel.getPhoneAdditional();
        String email = settingsContactModel.getEmail();
        Map<String, String> mapToAddress = settingsContactModel.getAddressDetails().toMap();
        ((ApiService) apiProvider.createService(ApiService.class)).updateContact(phone, phoneAdditional, email, mapToAddress)
                .g(new cj() {
                    @Override
                    public void b(xi call, Throwable th) {
                        if (!call.a()) {
                            oa0.c().l(
                                    new ContactUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                        }
                    }

                    @Override
                    public void a(xi call, kw1 response) {
                        if (!call.a()) {
                            if (response.e()) {
                                // The cache receives the same instance that was passed in, and
                                // only after the server accepts it.
                                settingsStorage.setContact(settingsContactModel);
                                oa0.c().l(new ContactUpdateEvent());
                            } else {
                                ErrorModel errorModel = new ErrorModel();
                                if (response.d() != null) {
                                    try {
                                        errorModel = (ErrorModel) apiProvider.createRetrofit()
                                                .h(ErrorModel.class, new Annotation[0])
                                                .a(response.d());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                oa0.c().l(new ContactUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(
                                        errorModel)));
                            }
                        }
                    }
                });
    }

    /**
     * Removes currentEmail on the server. On success, the cache replaces currentEmail with
     * newEmail and marks the bill settings in process with "1". This can run alone or as the
     * second step of confirmEmailChange.
     */
    public void updateEmailAddress(final String currentEmail, final String newEmail) {
        xi<lw1> removeCall = ((ApiService) this.apiProvider.createService(ApiService.class)).removeBillEmail(currentEmail);
        this.emailCalls.add(removeCall);
        removeCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                emailCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (!(settingsModel == null || settingsModel.getBillSettings() == null)) {
                            settingsModel.getBillSettings().updateEmail(currentEmail,
                                    newEmail);
                            settingsModel.getBillSettings().setInProcess("1");
                        }
                        oa0.c().l(new BillEmailEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                emailCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * This runs in two steps: first the code is sent, then verifySubscriber runs. A success
     * ActivationEvent comes only from verifySubscriber. A failure at either step carries
     * subscriberId and subscriber.
     */
    public void confirmActivation(final String subscriberId, final String subscriber, String code) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).confirmActivation(code).g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    // The flag is set before verifySubscriber, so it stays true even if
                    // verification then fails.
                    preferences.setActivationConfirmed(true);
                    verifySubscriber(subscriberId, subscriber);
                    return;
                }
                ErrorModel errorModel = new ErrorModel();
                if (response.d() != null) {
                    try {
                        errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                oa0.c().l(
                        new ActivationEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel),
                                subscriberId, subscriber));
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new ActivationEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null),
                        subscriberId, subscriber));
            }
        });
    }

    /**
     * The call is tracked in numberCalls. On success, the cached name changes only if a cached
     * model exists.
     */
    public void updateSubscriberName(final String subscriber, final String name) {
        xi<lw1> nameCall = ((ApiService) this.apiProvider.createService(ApiService.class)).setSubscriberName(subscriber, name);
        numberCalls.add(nameCall);
        nameCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                numberCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        SettingsModel settingsModel = settingsStorage.getSettings();
                        if (settingsModel != null) {
                            settingsModel.updateSubscriberName(subscriber, name);
                        }
                        oa0.c().l(new SubscriberUpdateEvent());
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new SubscriberUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                numberCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new SubscriberUpdateEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

    /**
     * This can also be called directly, in which case the activation flag is left unchanged.
     */
    public void verifySubscriber(final String subscriberId, final String subscriber) {
        ((ApiService) this.apiProvider.createService(ApiService.class)).verifySubscriber(subscriberId, subscriber).g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                if (response.e()) {
                    oa0.c().l(new ActivationEvent(subscriberId, subscriber));
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(
                            new ActivationEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel),
                                    subscriberId, subscriber));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                oa0.c().l(new ActivationEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null),
                        subscriberId, subscriber));
            }
        });
    }

    // Adds the new address first; on success the old one is replaced via updateEmailAddress.
    public void confirmEmailChange(final String currentEmail, final String newEmail) {
        xi<lw1> addCall = ((ApiService) this.apiProvider.createService(ApiService.class)).addBillEmail(newEmail);
        emailCalls.add(addCall);
        addCall.g(new cj() {
            @Override
            public void a(xi call, kw1 response) {
                // The add call is removed before updateEmailAddress adds its own call, so at most
                // one call of this chain is counted at a time.
                emailCalls.remove(call);
                if (!call.a()) {
                    if (response.e()) {
                        // No BillEmailEvent is posted here on success. It comes when the second
                        // step finishes.
                        updateEmailAddress(currentEmail, newEmail);
                        return;
                    }
                    ErrorModel errorModel = new ErrorModel();
                    if (response.d() != null) {
                        try {
                            errorModel = (ErrorModel) apiProvider.createRetrofit().h(ErrorModel.class, new Annotation[0]).a(response.d());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(errorModel)));
                }
            }

            @Override
            public void b(xi call, Throwable th) {
                emailCalls.remove(call);
                if (!call.a()) {
                    oa0.c().l(new BillEmailEvent(Const.Status.STATUS_FAIL, errorMapper.getMessage(null)));
                }
            }
        });
    }

}
