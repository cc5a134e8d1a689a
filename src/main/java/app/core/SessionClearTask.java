package app.core;

import java.util.Objects;

/**
 * Passes the stored value to the owner's store and clears the owner's pending task.
 */
public final class SessionClearTask implements Runnable {
    public final TaskOwner owner;
    public final long delayMillis;

    public SessionClearTask(TaskOwner owner, long delayMillis) {
        this.delayMillis = delayMillis;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Copies to locals, then records the delay before clearing pendingTask.
        TaskOwner taskOwner = this.owner;
        long delay = this.delayMillis;
        taskOwner.service.getStore().record(delay);
        // If record throws, this line is never reached and pendingTask stays set.
        taskOwner.pendingTask = null;
    }
}
