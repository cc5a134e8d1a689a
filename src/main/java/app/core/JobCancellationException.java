/*
 * Cancellation exception that carries the Job it refers to and compares by value: two instances
 * are equal when message, job and cause are all equal. Creating one stores an empty stack trace
 * instead of capturing the current one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

/**
 * Exception thrown when a job is cancelled.
 */
public final class JobCancellationException extends CancellationException {

    /**
     * Marked transient, so the job is left out if the exception is serialized.
     */
    public final transient Job job;

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JobCancellationException) ||
                !Intrinsics.areEqual(((JobCancellationException) other).getMessage(), getMessage()) ||
                !Intrinsics.areEqual(((JobCancellationException) other).job, job) ||
                !Intrinsics.areEqual(((JobCancellationException) other).getCause(), getCause())) { // cause must be the same
            return false;
        }

        return true;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Replacing capture with an empty trace keeps creating these exceptions cheap;
        // getStackTrace then returns an empty array.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        // hashCode needs a non-null message, which Intrinsics.checkNotNull enforces, and a
        // non-null job, because job.hashCode() is called directly; a null cause contributes 0.
        Intrinsics.checkNotNull(message);
        int result = message.hashCode();
        result = 31 * result + job.hashCode();
        result = 31 * result + (getCause() != null ? getCause().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Adds the job after the standard exception text, giving the class name and message, then
        // "; job=" followed by the job's toString.
        return super.toString() + "; job=" + job;
    }
}
