package app.core;

/**
 * Shared continuation whose context is always the empty context.
 */
public final class DispatcherHolder implements Continuation {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public static final ThirdDependency CONTEXT = EmptyContext.INSTANCE;

    private DispatcherHolder() {
    }

    @Override
    public ThirdDependency getContext() {
        return CONTEXT;
    }

    // Any result this continuation is resumed with is ignored.
    @Override
    public void resumeWith(Object result) {
    }
}
