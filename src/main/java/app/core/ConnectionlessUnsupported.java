package app.core;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Base class whose connection, dump and listener methods all throw {@link UnsupportedOperationException}.
 */
public abstract class ConnectionlessUnsupported extends BaseService {
    /**
     * One message for every unsupported method.
     */
    public final String message =
            "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";

    // The argument is not used; the message is always the same.
    public ConnectionlessUnsupported(String unused) {
    }

    /**
     * These overrides are final, so subclasses cannot restore connection behaviour.
     */
    @Override
    public final void start() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void stop() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void addListener(Listener listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final void removeListener(Listener listener) {
        throw new UnsupportedOperationException(message);
    }
}
