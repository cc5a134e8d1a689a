/*
 * Lazy base iterator: a subclass supplies each element through computeNext, and a four-value state
 * makes hasNext compute at most once per element. computeNext ends the sequence by returning
 * endOfData().
 */
package app.core;

import java.util.NoSuchElementException;

public abstract class AbstractIterator extends UnmodifiableIterator {
    public Object nextValue;
    public State state = State.NOT_READY;

    public abstract Object computeNext();

    public final Object endOfData() {
        this.state = State.DONE;
        return null;
    }

    public final boolean hasNext() {
        Assertions0.checkState(this.state != State.FAILED);
        switch (this.state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return tryToComputeNext();
        }
    }

    public final Object next() {
        if (hasNext()) {
            // Resets to NOT_READY and clears the slot, so the next hasNext computes a fresh
            // element and the returned one is not retained.
            this.state = State.NOT_READY;
            Object result = UncheckedCasts.cast(this.nextValue);
            this.nextValue = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    public final boolean tryToComputeNext() {
        // FAILED is set before computeNext runs, so if it throws, the iterator stays FAILED and
        // every later hasNext fails its state check.
        this.state = State.FAILED;
        this.nextValue = computeNext();
        if (this.state == State.DONE) {
            return false;
        }
        this.state = State.READY;
        return true;
    }

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
