/*
 * Drives the authentication flow: login by credentials, by SMS code or by bank, device
 * authorization, session checks with token refresh, logout, terms acceptance and push-token
 * registration. Each request method creates an ApiService from the injected ApiClient2 and
 * enqueues a Retrofit call. On success, tokens and user data are written into SessionPreferences
 * before the result event is built. Non-success responses turn errorBody into an ErrorModel
 * through the Retrofit response converter. The injected fields are filled by the constructor, so
 * every method relies on construction having gone through the app component.
 */
package app.core;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.login.models.BankResultModel;
import lv.lmt.manslmt.networking.login.models.BankTokenModel;
import lv.lmt.manslmt.networking.login.models.BearerModel;
import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ResultStatus;
import lv.lmt.manslmt.utils.DevLog;

/**
 * Runs the login and session requests asynchronously and stores the returned tokens in
 * SessionPreferences. Each call posts the outcome on the EventBus as an event object; failures
 * carry STATUS_FAIL plus errorMapper.mapError of the parsed error, or of null when no response
 * arrived or the input was rejected.
 */
public class LoginManager {

    /**
     * Supplies both the ApiService instances and the raw Retrofit whose converter parses error
     * bodies; clearLocalData also clears its cache.
     */
    @Inject
    ApiClient2 retrofit;
    @Inject
    SessionPreferences prefs;
    /**
     * Source of the seven device values sent by authenticateDevice.
     */
    @Inject
    ConfigLoader deviceInfo;
    @Inject
    Context context;
    @Inject
    ErrorMapper errorMapper;
    /**
     * Receives a LoginStep just before requestSms, loginWithCredentials, verifySms and acceptTerms
     * enqueue their request; resendSms and the other methods record no step.
     */
    @Inject
    SecurityChecker progressTracker;

    public LoginManager() {
        // All @Inject fields are populated by this call, so none of them can be used before the
        // constructor returns.
        App.getAppComponent().visitLoginManager(this);
    }
    /**
     * Static entry point used from the anonymous logout callbacks, which pass LoginManager.this.
     */
    public static void clearSession(LoginManager manager) {
        manager.clearLocalData();
    }
    public final void clearLocalData() {
        // Clears the client's cache first and then every stored session value, so neither cached
        // responses nor tokens survive a logout.
        retrofit.clearCache();

        prefs.clear();
    }
    /**
     * LOGIN_GET_TOKEN is tracked by loginWithCredentials, LOGIN_GET_SMS by requestSms,
     * LOGIN_PUT_SMS by verifySms and LOGIN_PUT_TERMS by acceptTerms.
     */
    public enum LoginStep {
        LOGIN_GET_TOKEN, LOGIN_GET_SMS, LOGIN_PUT_SMS, LOGIN_PUT_TERMS;
        /**
         * Returns a new array on each call, in declaration order.
         */
        public static LoginStep[] allSteps() {
            return new LoginStep[]{LOGIN_GET_TOKEN, LOGIN_GET_SMS, LOGIN_PUT_SMS, LOGIN_PUT_TERMS};
        }
    }
    /**
     * Unlike the other requests, errors here are only logged through DevLog and no event is
     * posted, so a subscriber waiting for BanksEvent gets nothing on failure.
     */
    public void fetchBanks() {

        ApiService api = retrofit.createService(ApiService.class);
        api.getBanks().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The body is cast to a raw List; a null body is passed through unchanged.
                    EventBus.getDefault().post(new BanksEvent((List) response.body()));
                } else {
                    DevLog.d("Failed to receive Banks: ", response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                DevLog.d("Bank request failed: ", t.getMessage());
            }
        });
    }
    public void authorizeBank(final String bank) {

        // A null bank posts a failing BankResultEvent at once, without calling the server.
        if (bank != null) {

            ApiService api = retrofit.createService(ApiService.class);
            api.getBankResult(bank).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {

                        // All session values are stored before BankResultEvent is built, so
                        // handlers already see the new tokens in prefs. The body is assumed
                        // non-null on success.
                        prefs.setRefreshToken(((BankResultModel) response.body()).getRefreshToken());
                        prefs.setToken(((BankResultModel) response.body()).getAccessToken());
                        prefs.setUser(((BankResultModel) response.body()).getMsisdn());
                        prefs.setAllowNotifications(((BankResultModel) response.body()).hasPushEnabled());
                        prefs.setTermsUrl(((BankResultModel) response.body()).getTermsAcceptUrl());
                        prefs.setUserIdHash(((BankResultModel) response.body()).getUserIdHash());
                        EventBus.getDefault().post(new BankResultEvent((BankResultModel) response.body()));

                    } else {
                        // Starting from a new ErrorModel means mapError always gets a non-null
                        // argument on this path, even when there is no error body or conversion
                        // fails.
                        ErrorModel error= new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                // The ErrorModel converter parses the raw error body; any
                                // exception is printed and the empty ErrorModel is kept. The same
                                // pattern is used in every non-success branch below.
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new BankResultEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    // A network failure yields no ErrorModel, so mapError receives null.
                    EventBus.getDefault().post(new BankResultEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            });
        }  else {
            EventBus.getDefault().post(new BankResultEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
    }
    /**
     * Makes two chained requests: authorize with the device details, then getBankToken. A
     * successful BankTokenEvent is built only after both succeed. Either failure builds a failing
     * one.
     */
    public void authenticateDevice() {

        final ApiService api = retrofit.createService(ApiService.class);
        // The device values are sent in this order: id, name, model, OS version, app version,
        // language, platform.
        api.authorize(deviceInfo.getDeviceId(),deviceInfo.getDeviceName(),deviceInfo.getDeviceModel(),deviceInfo.getOsVersion(),deviceInfo.getAppVersion(),deviceInfo.getLanguage(),deviceInfo.getPlatform()).enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                // A successful response without an access token counts as a failure: a failing
                // BankTokenEvent is posted and getBankToken is never called.
                if (((BearerModel) response.body()).getAccessToken() != null) {
                    prefs.setForceVersion(((BearerModel) response.body()).getForceUpdateFromVersion());
                    prefs.setSimpleVersion(((BearerModel) response.body()).getMinSupportedAppVersion());
                    prefs.setMarketUrl(((BearerModel) response.body()).getAppStoreLink());
                    prefs.setUpdateMessage(((BearerModel) response.body()).getWhatNew());
                    // The bearer is saved after the version and update details and before the
                    // second request is enqueued; api is final so the inner callback can reuse it.
                    prefs.setBearer(((BearerModel) response.body()).getAccessToken());

                    api.getBankToken().enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response)
                        {
                            if (response.isSuccessful()) {
                                // The success BankTokenEvent carries no data; subscribers read the
                                // bank token from prefs.
                                prefs.setBankToken(((BankTokenModel) response.body()).getResultToken());
                                EventBus.getDefault().post(new BankTokenEvent());

                            } else {
                                ErrorModel error= new ErrorModel();
                                if (response.errorBody() != null) {
                                    try {
                                        error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                EventBus.getDefault().post(new BankTokenEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                            }
                        }
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            EventBus.getDefault().post(new BankTokenEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                        }
                    });
                } else {
                    // Built with mapError(null) because the response was successful and there is
                    // no error body to parse.
                    EventBus.getDefault().post(new BankTokenEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            } else {

                ErrorModel error= new ErrorModel();
                if (response.errorBody() != null) {
                    try {
                        error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new BankTokenEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));

            }
        }
        @Override
        public void onFailure(Call call, Throwable t) {
            EventBus.getDefault().post(new BankTokenEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
    });
}
    public void logout(){

        ApiService api = retrofit.createService(ApiService.class);
        api.logout().enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // On this path the session is cleared before either event is posted, so
                // subscribers find prefs already empty whatever the server answered.
                clearSession(LoginManager.this);
                if (response.isSuccessful()) {
                    DevLog.d("User logged out");
                    EventBus.getDefault().post(new LogoutEvent());

                } else {
                    ErrorModel error = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The parsed ErrorModel is logged before being mapped for the event.
                    DevLog.d("Failed to logout user: ", error);
                    EventBus.getDefault().post(new LogoutEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(error)));
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                DevLog.d("Failed to logout user: ", t.getMessage());
                EventBus.getDefault().post(new LogoutEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                // Here the failure event is posted first and the local session is cleared after
                // it.
                clearSession(LoginManager.this);
            }
        });
}
    public void requestSms(final String phone){

        // Only null is rejected; an empty phone string is still sent to the server.
        if (phone != null) {
            progressTracker.track(LoginStep.LOGIN_GET_SMS);
            ApiService api = retrofit.createService(ApiService.class);
            api.requestSmsCode(phone).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        // The success event carries response.message(), the HTTP status message,
                        // not the response body.
                        EventBus.getDefault().post(new SmsResult(ResultStatus.STATUS_SUCCESS, response.message()));
                    } else {
                        ErrorModel error= new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new SmsResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    EventBus.getDefault().post(new SmsResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            });
        } else {
            EventBus.getDefault().post(new SmsResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
}
    /**
     * Runs up to two requests: checkSession, and on a non-success answer refreshToken with the
     * stored refresh and access tokens. SessionEvent reports the final outcome. A network failure
     * on the first call posts a failing event directly, without trying a refresh.
     */
    public void checkSession(){

        final ApiService api = retrofit.createService(ApiService.class);
        api.checkSession().enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    DevLog.d("Session is active");
                    EventBus.getDefault().post(new SessionEvent()); //user session is active
                } else {

                    DevLog.d("Session not active - renewing");
                    // Any non-success status, whatever its code, triggers the refresh attempt.
                    api.refreshToken(prefs.getRefreshToken(), prefs.getToken()).enqueue(new Callback() {

                        @Override
                        public void onResponse(Call call, Response response) {

                            if (response.isSuccessful()) {

                                TokenModel tokenResult = (TokenModel) response.body();
                                // A null body on success becomes a failing SessionEvent with
                                // mapError(null).
                                if (tokenResult != null) {

                                    // Only the tokens, notification flag, terms URL and user hash
                                    // are replaced; the stored user is left as it was.
                                    prefs.setRefreshToken(tokenResult.getRefreshToken());
                                    prefs.setToken(tokenResult.getAccessToken());
                                    prefs.setAllowNotifications(tokenResult.hasPushEnabled());
                                    prefs.setTermsUrl(tokenResult.getTermsAcceptUrl());
                                    prefs.setUserIdHash(tokenResult.getUserIdHash());
                                    EventBus.getDefault().post(new SessionEvent()); //user session is active
                                } else {
                                    EventBus.getDefault().post(new SessionEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                                }
                            } else {
                                ErrorModel error= new ErrorModel();
                                if (response.errorBody() != null) {
                                    try {
                                        error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                DevLog.d("Failed to renew session: ", error);
                                EventBus.getDefault().post(new SessionEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                            }
                        }
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            DevLog.d("Failed to renew session: ", t.getMessage());
                            EventBus.getDefault().post(new SessionEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                DevLog.d("Failed to check session: ", t.getMessage());
                EventBus.getDefault().post(new SessionEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
            }
        });
}
    /**
     * Requests the accepted-terms list and builds TermsEvent; no other endpoint is called.
     */
    public void fetchAccounts() {

        ApiService api = retrofit.createService(ApiService.class);
        api.getAcceptedTerms().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                        // The body is cast to a raw List; a null body is passed through unchanged.
                        EventBus.getDefault().post(new TermsEvent((List) response.body()));
                    } else {
                        ErrorModel error= new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new TermsEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                EventBus.getDefault().post(new TermsEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
            }
        });
}
    public void loginWithCredentials(final String identifier, final String password) {

        // Both values must be non-null and non-empty; otherwise a failing LoginEvent is posted
        // with no progress step recorded and no request sent.
        if (identifier != null && identifier.length() > 0 && password != null && password.length() > 0) {
            progressTracker.track(LoginStep.LOGIN_GET_TOKEN);
            // The stored access token is cleared before the request, so after a failed attempt
            // prefs hold no access token.
            prefs.setToken(null);
            ApiService api = retrofit.createService(ApiService.class);
            api.login(identifier, password).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        prefs.setRefreshToken(((TokenModel) response.body()).getRefreshToken());
                        prefs.setToken(((TokenModel) response.body()).getAccessToken());
                        // The stored user is the identifier that was passed in, not a value from
                        // the response.
                        prefs.setUser(identifier);
                        prefs.setAllowNotifications(((TokenModel) response.body()).hasPushEnabled());
                        prefs.setTermsUrl(((TokenModel) response.body()).getTermsAcceptUrl());
                        prefs.setUserIdHash(((TokenModel) response.body()).getUserIdHash());
                        // The full TokenModel goes into the success event after every session
                        // value has been stored.
                        EventBus.getDefault().post(new LoginEvent((TokenModel) response.body()));
                    } else {
                        ErrorModel error = new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new LoginEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(error)));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    EventBus.getDefault().post(new LoginEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
                }
            });
        } else {
            EventBus.getDefault().post(new LoginEvent(ResultStatus.STATUS_FAIL, errorMapper.mapError(null)));
        }
    }
    public void verifySms(final String phone, String code) {

        // Only null is checked here; empty strings are still sent.
        if (phone != null && code != null){
            progressTracker.track(LoginStep.LOGIN_PUT_SMS);

            // As in loginWithCredentials, the old access token is cleared before the request is
            // sent.
            prefs.setToken(null);

            ApiService api = retrofit.createService(ApiService.class);
            api.verifySmsCode(phone,code).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {

                        prefs.setRefreshToken(((TokenModel) response.body()).getRefreshToken());
                        prefs.setToken(((TokenModel) response.body()).getAccessToken());
                        // The phone number passed in is stored as the user.
                        prefs.setUser(phone);
                        prefs.setAllowNotifications(((TokenModel) response.body()).hasPushEnabled());
                        prefs.setTermsUrl(((TokenModel) response.body()).getTermsAcceptUrl());
                        prefs.setUserIdHash(((TokenModel) response.body()).getUserIdHash());
                        // Success is reported as LoginResult, a different event class from the
                        // LoginEvent posted by loginWithCredentials.
                        EventBus.getDefault().post(new LoginResult((TokenModel) response.body()));
                    } else {

                        ErrorModel error= new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new LoginResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    EventBus.getDefault().post(new LoginResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            });
        } else {
            EventBus.getDefault().post(new LoginResult(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
}
    public void registerPushToken(final String token){

        // No event is posted in any case; the outcome is only logged, and the token is sent
        // without a null check.
        ApiService api = retrofit.createService(ApiService.class);
        api.registerPushToken(token).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    DevLog.d("Push token registered: ", token);
                } else {
                    ErrorModel error = new ErrorModel();
                    if (response.errorBody() != null) {
                        try {
                            error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    DevLog.d("Failed to register push token: ", error);
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                DevLog.d("Failed to register push token: ", t.getMessage());
            }
        });
    }
    public void acceptTerms(Map terms) {

        // A null or empty map posts a failing TermsAcceptedEvent without recording a step or
        // calling the server.
        if (terms != null && terms.size() > 0) {
            progressTracker.track(LoginStep.LOGIN_PUT_TERMS);
            ApiService api = retrofit.createService(ApiService.class);
            api.updateAcceptedTerms(terms).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        // The success event carries no data.
                        EventBus.getDefault().post(new TermsAcceptedEvent());
                    } else {
                        ErrorModel error = new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new TermsAcceptedEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    EventBus.getDefault().post(new TermsAcceptedEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            });
        } else {
            EventBus.getDefault().post(new TermsAcceptedEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
}
    /**
     * Calls the same requestSms endpoint as requestSms, but skips progress tracking and builds
     * SmsResentEvent instead.
     */
    public void resendSms(final String number) {

        // Only null is rejected; no LoginStep is recorded for a resend.
        if (number != null) {
            ApiService api = retrofit.createService(ApiService.class);
            api.requestSmsCode(number).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response){
                    if (response.isSuccessful()) {
                        // As in requestSms, the success event carries the HTTP status message.
                        EventBus.getDefault().post(new SmsResentEvent(ResultStatus.STATUS_SUCCESS, response.message()));
                    } else {
                        ErrorModel error= new ErrorModel();
                        if (response.errorBody() != null) {
                            try {
                                error = (ErrorModel) retrofit.createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        EventBus.getDefault().post(new SmsResentEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(error)));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    EventBus.getDefault().post(new SmsResentEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
                }
            });
        } else {
            EventBus.getDefault().post(new SmsResentEvent(ResultStatus.STATUS_FAIL,errorMapper.mapError(null)));
        }
}
}
