/*
 * Singleton continuation whose resumeWith does nothing. Whatever code it is handed to cannot
 * deliver a result anywhere.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherHolder implements Continuation {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    /**
     * An empty context, so the continuation carries no dispatcher, job or exception handler.
     */
    public static final CoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    private DispatcherHolder() {
    }

    @Override
    public CoroutineContext getContext() {
        return CONTEXT;
    }

    // Any result this continuation is resumed with is ignored.
    @Override
    public void resumeWith(Object result) {
    }
}
