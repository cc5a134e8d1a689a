package app.core;

/**
 * Registers a callback that receives a result.
 */
public interface CallbackRegistrar {
    void registerCallback(Callback2 callback);

    /**
     * Has one method, so a lambda can serve as the callback.
     */
    interface Callback2 {
        void onResult(CallbackResult result);
    }
}
