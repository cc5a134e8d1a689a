package app.core;

import android.content.Context;

import javax.inject.Inject;

import lv.lmt.manslmt.App;

/**
 * Ends or drops the user's session, and tells whether a response URL is the cache key of one of
 * the cached endpoints.
 */
public class Endpoints {

    /**
     * Endpoints whose responses are cached under a fixed key (see ApiClient2.cacheKeyFor).
     */
    public enum Endpoint {
        CACHE_OVERVIEW
    }

    @Inject
    Context context;
    @Inject
    SessionPreferences sessionPreferences;
    @Inject
    ApiClient2 apiClient;
    @Inject
    AppDataCache dataCache;
    @Inject
    LoginManager loginManager;

    public Endpoints() {
        App.getAppComponent().visitEndpoints(this);
    }

    /**
     * Logs out on the server; the local session is dropped whatever the answer.
     */
    public void logout() {
        loginManager.logout();
        dataCache.clear();
    }

    /**
     * Drops the local session: cached responses, stored session values and loaded data.
     */
    public void clear() {
        apiClient.clearCache();
        sessionPreferences.clear();
        dataCache.clear();
    }

    /**
     * Stops every running request, then drops the local session.
     */
    public void reset() {
        apiClient.cancelAllRequests();
        clear();
    }

    public boolean matches(String url, Endpoint endpoint) {
        return apiClient.matchesCacheKey(url, endpoint);
    }
}
