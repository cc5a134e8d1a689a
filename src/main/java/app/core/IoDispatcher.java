/*
 * Coroutine dispatcher singleton that hands every task to the shared scheduler, and returns itself
 * under a name when asked for a parallelism at or above the pool maximum instead of building a
 * limited view.
 */
package app.core;

public final class IoDispatcher extends CoroutineDispatcher {

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // Every task goes to the same shared scheduler; the two boolean flags are passed unchanged
        // on every dispatch.
        SharedScheduler.INSTANCE.schedule(runnable, true, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DispatcherSupport.checkParallelism(parallelism);
        // Example: with a pool maximum of 64, asking for 64 or 100 returns this dispatcher under
        // the given name, while asking for 8 goes through the base class's limited wrapper.
        return parallelism >= Limits.MAX_POOL_SIZE ? DispatcherSupport.withName(this, name) : super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
