/*
 * Cancellation handler that disposes the held subscription when cancellation fires.
 */
package app.core;

/**
 * Dispose the subscription during cancellation.
 */
public final class DisposeOnCancelHandler implements CancellationHandler {

    public final DisposableResource subscription;

    public DisposeOnCancelHandler(DisposableResource subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onCancel(Throwable e) {
        // Any exception thrown by dispose propagates to whoever invoked onCancel.
        subscription.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + subscription + "]";
    }
}
