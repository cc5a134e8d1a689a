package app.core;

/**
 * Posted with a cached response body before the network answers; the key is the request URL.
 */
public class CacheHitEvent {
    public String key;
    public String data;

    public CacheHitEvent(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public String getData() {
        return data;
    }
}
