package app.core;

import android.util.Log;

import java.io.IOException;

public final class RpcTimeoutTask implements Runnable {
    public final PendingCall channel;

    public RpcTimeoutTask(PendingCall channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        // Fails the pending call with a TIMEOUT IOException. The warning is logged only if that
        // attempt succeeded.
        if (channel.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }

}
