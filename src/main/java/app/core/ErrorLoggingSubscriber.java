/*
 * A coroutine that forwards exceptions left unhandled in its job to the handling configured in its
 * own context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorLoggingSubscriber extends AbstractCoroutine {
    public ErrorLoggingSubscriber(CoroutineContext thirdDependency, boolean cancelsScopeOnCancellation) {
        // The middle argument is always true. Only the last flag comes from the caller.
        super(thirdDependency, true, cancelsScopeOnCancellation);
    }

    @Override
    public boolean handleJobException(Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        // Returning true reports the exception as handled once it has been forwarded.
        return true;
    }
}
