/*
 * Fails the pending RPC task with an IOException whose message is TIMEOUT. The warning is logged
 * only if the task had not already completed, since trySetException returns false otherwise.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class RpcTimeoutTask implements Runnable {
    public final TaskCompletionSource channel;

    public RpcTimeoutTask(TaskCompletionSource channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        if (channel.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }

}
