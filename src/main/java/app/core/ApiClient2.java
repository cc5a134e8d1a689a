/*
 * Builds the OkHttp client and the Retrofit services for the app API, with two interceptors
 * sharing one disk cache and token store. Each call first passes AuthInterceptor. It adds headers,
 * posts any cached copy as a CacheHitEvent, and, when online, sends the request, then repairs auth
 * through token calls chosen by the error-code header and retries. ETagCacheInterceptor sits on
 * the network side, recording ETags and making chosen responses cacheable. The dispatcher runs one
 * async request at a time, and cancelCalls clears other calls when tokens change or a session
 * ends. Injection must finish before init, because building the client reads the injected context
 * for the cache.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.networking.login.models.BearerModel;
import lv.lmt.manslmt.networking.login.models.TokenModel;
import lv.lmt.manslmt.networking.models.ErrorModel;
import lv.lmt.manslmt.utils.AppPreferences;
import lv.lmt.manslmt.utils.Const;
import lv.lmt.manslmt.utils.ErrorCode;
import lv.lmt.manslmt.utils.DevLog;

// Helper class to create a retrofit instance
public class ApiClient2 {

    /**
     * Created lazily by getCache and handed to each client built by createHttpClient; clearCache
     * evicts its entries.
     */
    private Cache cache;

    /**
     * Replaced by init; every Retrofit from createRetrofit uses it, so all services share its
     * dispatcher, cache and interceptors, and cancelCalls acts only on calls of the current
     * instance.
     */
    private OkHttpClient httpClient;

    /**
     * The refresh-token call in progress; while non-null it blocks a second session refresh. It is
     * reset in init, in clearCache, when the refresh throws, and at the end of every online
     * intercept.
     */
    private retrofit2.Call reLogin;

    @Inject
    AppPreferences preferences;

    @Inject
    SessionPreferences tokenStore;

    @Inject
    Context context;

    @Inject
    LanguageHelper languageProvider;

    @Inject
    ConfigLoader networkStatus;

    public ApiClient2() {
        // Must run before init: createHttpClient calls getCache, which reads the injected context,
        // and both interceptors read the injected stores.
        App.getAppComponent().visitApiClient2(this);
        init();
    }

    public final void init() {
        reLogin = null;
        httpClient = createHttpClient();
    }

    /**
     * Network interceptor. It stores each response ETag under the full request URL; the cache
     * keeps it with the response and sends it back as If-None-Match. It also makes uncacheable
     * responses cacheable for 5000 s (about 83 min), but only for URLs with an ETag or a known
     * cache key.
     */
    public class ETagCacheInterceptor implements Interceptor {
        /**
         * Runs as a network interceptor, so its rewritten headers are what the cache stores;
         * responses served from the cache never reach it.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);

            String etagEndpoint = null;
            String eTag = originalResponse.header("etag");
            String requestUrlString = originalResponse.request().url().toString();
            // The ETag is saved under the full URL string, query included, and replaces any
            // earlier value. Without an ETag, only a URL equal to a known cache key qualifies for
            // the rewrite below.
            if (eTag != null) {
                etagEndpoint = requestUrlString;
                preferences.putString(etagEndpoint, eTag);
            } else {
                if (matchesAnyCacheKey(requestUrlString)) {
                    etagEndpoint = requestUrlString;
                }
            }

            if (etagEndpoint != null) {
                // Check to see whether response has Cache-Control header.
                // If there is NO header, then use long expiry value as fallback
                String cacheControlValueResponse = originalResponse.header("Cache-Control");
                if (cacheControlValueResponse == null || cacheControlValueResponse.contains("no-store") || cacheControlValueResponse.contains("no-cache") ||
                        cacheControlValueResponse.contains("must-revalidate") || cacheControlValueResponse.contains("max-age=0")) {
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=5000")
                            .build();
                }
            }
            return originalResponse;
        }
    }

    /**
     * cacheKeyFor returns null for every endpoint except CACHE_OVERVIEW, so in practice only that
     * one URL can match; a null URL gives false. Each call builds a fresh service for every
     * endpoint value.
     */
    public final boolean matchesAnyCacheKey(String reqUrl) {
        if (reqUrl != null) {
            for (Endpoints.Endpoint endpoint : Endpoints.Endpoint.values()) {
                if (reqUrl.equals(cacheKeyFor(endpoint))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean matchesCacheKey(String reqUrl, Endpoints.Endpoint endpoint){
        // Null-safe check against a single endpoint's key; an endpoint without a key never
        // matches.
        return reqUrl != null && endpoint != null && reqUrl.equals(cacheKeyFor(endpoint));
    }

    /**
     * Application interceptor: it runs once per call, ahead of the cache, and may call proceed
     * several times on the same chain.
     */
    public class AuthInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String requestUrlString = chain.request().url().toString();
            Request.Builder requestBuilder = chain.request().newBuilder();
            addHeaders(requestBuilder, requestUrlString);
            DevLog.d("Request in progress: ", requestUrlString);
            final Request httpRequest = requestBuilder.build();
            // only-if-cached keeps this lookup off the network. With nothing stored, OkHttp
            // answers 504 with an empty body, which fails the length check below.
            // max-stale=2419200 s accepts entries up to 28 days past expiry.
            Response cacheResponse = chain.proceed(httpRequest.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    .build());
            // A body of unknown length (-1) is not posted. Reading the body as a string consumes
            // it, so the response is rebuilt around that string, and the offline branch can still
            // return it.
            if (cacheResponse != null && cacheResponse.body() != null && cacheResponse.body().contentLength() > 0) {
                try {
                    MediaType contentType = cacheResponse.body().contentType();
                    String body = cacheResponse.body().string();
                    cacheResponse = cacheResponse.newBuilder().body(ResponseBody.Companion.create(body, contentType)).build();
                    // Deliver the cached body to listeners before the network call
                    EventBus.getDefault().post(new CacheHitEvent(httpRequest.url().toString(), body));
                } catch (Exception e) {
                    DevLog.d("Failed to deliver cached data");
                }
            }

            if (networkStatus.isNetworkAvailable()) {
                // The cached response is closed before the second proceed so its resources are
                // released.
                if (cacheResponse != null && cacheResponse.body() != null) {
                    cacheResponse.close();
                }
                // This proceed passes through the cache, which revalidates with the stored ETag,
                // and then through ETagCacheInterceptor.
                Response response = chain.proceed(httpRequest);

                // App specific handling of errors
                // Used for forced logout and requests for new Barer tokens
                String apiError = response.header("lmt-api-error-code", null);

                // The checks below run in order, and each can replace response. Events and
                // cancellation do not stop the final response from being returned.
                if (apiError != null) {
                    DevLog.d("Intercepted Example API error response code: ", apiError);
                    // The service uses this same client, so its token calls also pass through this
                    // interceptor.
                    ApiService apiService = createService(ApiService.class);
                    if (apiError.equals(ErrorCode.REST_UNAUTHORIZED.getCode()) ||
                            apiError.equals(ErrorCode.APP_TOKEN_NOT_FOUND_OR_EXPIRED.getCode())) {
                        // Ask for Bearer token
                        DevLog.d("Call for new bearer token, cancelling requests");
                        // Cancels every queued and running call whose URL differs from this
                        // request's URL, so only this one goes on with the new token.
                        cancelCalls(httpRequest);
                        retrofit2.Call<BearerModel> bearerCall = apiService.authorize(networkStatus.getDeviceId(), networkStatus.getDeviceName(),
                                networkStatus.getDeviceModel(), networkStatus.getOsVersion(), networkStatus.getAppVersion(),
                                networkStatus.getManufacturer(), networkStatus.getPlatform());
                        BearerModel newBearer;
                        try {
                            // Synchronous call; on IOException, the pending response is closed and
                            // the error fails the original call.
                            newBearer = bearerCall.execute().body();
                        } catch (IOException e) {
                            response.close();
                            throw e;
                        }
                        DevLog.d("Received new Bearer token: ", newBearer);
                        // A null body, as Retrofit gives for a non-2xx reply, leaves the response
                        // and apiError unchanged.
                        if (newBearer != null) {
                            tokenStore.setForceVersion(newBearer.getForceUpdateFromVersion());
                            tokenStore.setSimpleVersion(newBearer.getMinSupportedAppVersion());
                            tokenStore.setMarketUrl(newBearer.getAppStoreLink());
                            tokenStore.setUpdateMessage(newBearer.getWhatNew());
                            tokenStore.setBearer(newBearer.getAccessToken());
                            Request newHttpRequest = httpRequest.newBuilder()
                                    .header("Authorization", "Bearer " + newBearer.getAccessToken())
                                    .build();
                            // Use previous response object after initial close
                            response.close();
                            response = chain.proceed(newHttpRequest);
                            // in case error changes
                            final String error = response.header("lmt-api-error-code", null);
                            // Updating apiError lets the later checks act on the retried response.
                            // For example, REST_UNAUTHORIZED followed, after the bearer retry, by
                            // APP_AUTH_LMT_SESSION_EXPIRED goes on to the refresh branch in the
                            // same pass.
                            if (error != null) {
                                apiError = error;
                            }
                        }
                    }

                    // The reLogin check stops the refresh call's own pass through this
                    // interceptor, which starts while reLogin is set, from beginning another
                    // refresh.
                    if (apiError.equals(ErrorCode.APP_AUTH_LMT_SESSION_EXPIRED.getCode()) && reLogin == null) {
                        // Ask for refresh token
                        DevLog.d("Call for login: ", tokenStore.getUserIdHash());
                        cancelCalls(httpRequest);
                        reLogin = apiService.refreshToken(tokenStore.getRefreshToken(), tokenStore.getUserIdHash());
                        TokenModel newRefreshToken;
                        try {
                            newRefreshToken = (TokenModel) reLogin.execute().body();
                        } catch (IOException e) {
                            reLogin = null;
                            response.close();
                            throw e;
                        }
                        DevLog.d("Received new token: ", newRefreshToken);
                        if (newRefreshToken != null) {
                            tokenStore.setRefreshToken(newRefreshToken.getRefreshToken());
                            tokenStore.setToken(newRefreshToken.getAccessToken());
                            tokenStore.setAllowNotifications(newRefreshToken.hasPushEnabled());
                            tokenStore.setTermsUrl(newRefreshToken.getTermsAcceptUrl());
                            tokenStore.setUserIdHash(newRefreshToken.getUserIdHash());
                            // Builds on the request that produced the current response, which may
                            // be the bearer retry, and adds the new access token.
                            Request newHttpRequest = response.request().newBuilder()
                                    .header("Lmt-Access-Token", newRefreshToken.getAccessToken())
                                    .build();
                            // Use previous response object after initial close
                            response.close();
                            response = chain.proceed(newHttpRequest);
                        }
                    }

                    // Logout and terms errors only cancel other calls and post an event; the error
                    // response still goes back to the caller.
                    if (apiError.equals(ErrorCode.APP_REFRESH_TOKEN_NOT_FOUND_OR_EXPIRED.getCode()) ||
                            apiError.equals(ErrorCode.APP_BAD_REFRESH_AUTH.getCode())) {
                        // Refresh token invalid, force logout
                        DevLog.d("Force logout: ", apiError);
                        cancelCalls(httpRequest);
                        EventBus.getDefault().post(new ForceLogoutEvent());
                    }

                    if (apiError.equals(ErrorCode.APP_TERMS_NOT_ACCEPTED.getCode())) {
                        // Terms not accepted, force acceptance
                        DevLog.d("Force terms acceptance");
                        cancelCalls(httpRequest);
                        EventBus.getDefault().post(new TermsNotAcceptedEvent());
                    }

                }

                final int resultCode = response.code();
                DevLog.d("Status code from intercept: ", resultCode);
                // On status 299, after a 1 s pause, the whole intercept runs again: cache lookup,
                // headers with the current tokens, and error handling. This repeats for as long as
                // 299 comes back. If the pause is interrupted, the 299 response is returned.
                if (resultCode == 299) {
                    try {
                        Thread.sleep(1000);
                        try {
                            DevLog.d("Intercepted code: 299 - will retry");
                            response.close();
                            return intercept(chain);
                        } catch (IOException e) {
                            DevLog.d("Chain broken - could not intercept after status code: 299 - retry failed");
                            throw e;
                        }
                    } catch (InterruptedException e) {
                        DevLog.d("Retry delay failed: ", e.getMessage());
                    }
                }
                DevLog.d("Finishing current request: " + requestUrlString);
                // Cleared at the end of every online pass, including the nested passes made by
                // token calls.
                reLogin = null;
                return response;
            } else {
                // Offline, the cache-only response is returned, which is the 504 when nothing is
                // stored.
                DevLog.d("Loading from cache when network not available: " + requestUrlString);
                return cacheResponse;
            }
        }
    }

    public OkHttpClient createHttpClient() {
        Dispatcher dispatcher = new Dispatcher();
        // With both limits at 1, async calls run one at a time and the rest wait in the queue,
        // which gives cancelCalls queued calls to cancel.
        dispatcher.setMaxRequests(1);
        dispatcher.setMaxRequestsPerHost(1);
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .addNetworkInterceptor(new ETagCacheInterceptor())
                .dispatcher(dispatcher)
                .connectTimeout(50L, TimeUnit.SECONDS)
                .readTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS)
                .cache(getCache())
                .build();
    }

    /**
     * Creates a new Retrofit on every call over the shared client. ConverterFactory comes before
     * Gson, because Retrofit takes the first factory that returns a converter, and Gson accepts
     * any type. The base URL can be overridden through the app.baseUrl system property.
     */
    public Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(new ConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CallAdapterFactory())
                // Callbacks, and so the events they post, reach subscribers on the main thread.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .baseUrl(System.getProperty("app.baseUrl", "https://portal.example/api/app/v1/"))
                .build();
    }

    public <T> T createService(Class<T> service) {
        // Each call builds a fresh Retrofit, so services are cheap to discard but not shared.
        return createRetrofit().create(service);
    }

    public Cache getCache() {
        // Created once, in the app cache directory, with a maximum size of 20971520 bytes (20
        // MiB).
        if (cache == null) {
            cache = (new Cache(context.getCacheDir(), 20971520L));
        }
        return cache;
    }

    public void clearCache() {
        // Also resets reLogin. Nothing is evicted if the cache was never created.
        reLogin = null;
        if (cache != null) {
            try {
                DevLog.d("Clearing retrofit cache: ", cache.size());
                cache.evictAll();
                DevLog.d("Cleared retrofit cache: ", cache.size());
            } catch (IOException e) {
                DevLog.d("Failed to clear cache: ", e.toString());
            }
        }
    }

    public void cancelAllRequests() {
        try {
            DevLog.d("Cancelling all requests");
            // A null request exempts no URL, so every queued and running call is cancelled; errors
            // are logged, not thrown.
            cancelCalls(null);
        } catch (Exception e) {
            DevLog.d("Failed to cancel requests: ", e.getMessage());
        }
    }

    public final void cancelCalls(Request request) {
        // Does nothing before a client exists. URLs are compared as whole HttpUrl values, so calls
        // to the same URL with a different query are cancelled.
        if (httpClient != null) {
            Dispatcher dispatcher = httpClient.dispatcher();
            DevLog.d("Canceling queued calls: ", dispatcher.queuedCallsCount(), "cancelling running calls: ", dispatcher.runningCallsCount());
            String currentCallUrl = null;
            if (request != null) {
                currentCallUrl = request.url().toString();
            }
            for (Call call : dispatcher.queuedCalls()) {
                if (request == null || !call.request().url().equals(request.url())) {
                    DevLog.d("Canceling queued: " + currentCallUrl + call.request().url());
                    call.cancel();
                }
            }
            for (Call call : dispatcher.runningCalls()) {
                if (request == null || !call.request().url().equals(request.url())) {
                    DevLog.d("Canceling running: " + currentCallUrl + call.request().url());
                    call.cancel();
                }
            }
        }
    }

    // used to define basic headers with no exclusions
    public final void addHeaders(Request.Builder requBuilder, String reqUrl) {
        // header() replaces existing values, so a request rebuilt from this builder carries one of
        // each. A null token leaves any header of that name the request already had.
        String token = tokenStore.getToken();
        String bearer = tokenStore.getBearer();
        requBuilder.header("Accept-Language", languageProvider.resolveLanguage(context));
        requBuilder.header("Accept", contentType(reqUrl));
        requBuilder.header("User-Agent", "Example-App Android");
        // When online, max-age=0 makes the cache revalidate its stored response: it sends the
        // stored ETag as If-None-Match and turns a 304 into the stored response.
        if (networkStatus.isNetworkAvailable()) {
            requBuilder.removeHeader("Pragma").removeHeader("Cache-Control").header("Cache-Control", "max-age=0");
        }
        if (token != null) {
            requBuilder.header("Lmt-Access-Token", token);
        }
        if (bearer != null) {
            requBuilder.header("Authorization", "Bearer " + bearer);
        }
    }

    public final String cacheKeyFor(Endpoints.Endpoint endpoint) {
        // Builds the home request without executing it and returns its URL; every other endpoint
        // gets null.
        String cacheKey = null;
        if (endpoint == Endpoints.Endpoint.CACHE_OVERVIEW) {
            ApiService service = createService(ApiService.class);
            retrofit2.Call call = service.getHome();
            cacheKey = call.request().url().toString();
        }
        return cacheKey;
    }

    public final String contentType(String url) {
        // Any URL containing "bills/pdf" gets PDF; everything else, including a null URL, gets
        // JSON.
        String contentType = "application/json";
        if (url != null && url.contains("bills/pdf")) {
            contentType = "application/pdf";
        }
        return contentType;
    }

    /**
     * An empty model when the error body is missing or unreadable.
     */
    public ErrorModel parseError(retrofit2.Response<?> response) {
        // Conversion uses a fresh Retrofit's converter chain and reads the error body, which
        // cannot be read a second time afterwards.
        ErrorModel error = new ErrorModel();
        if (response.errorBody() != null) {
            try {
                error = (ErrorModel) createRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return error;
    }
}
