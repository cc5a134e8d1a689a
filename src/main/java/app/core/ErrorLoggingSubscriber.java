package app.core;

public class ErrorLoggingSubscriber extends ScopedTask {
    public ErrorLoggingSubscriber(ThirdDependency thirdDependency, boolean cancelsScopeOnCancellation) {
        super(thirdDependency, true, cancelsScopeOnCancellation);
    }

    @Override
    public boolean handleJobException(Throwable cause) {
        // Routes the failure to the context's exception handlers. Returning true marks it handled.
        ExceptionHandlers.handle(getContext(), cause);
        return true;
    }
}
