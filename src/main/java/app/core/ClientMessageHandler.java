/*
 * Routes looper messages to ClientController: a what of 1 calls resumeConnection, 2 calls
 * retryConnection, and any other value is logged as a warning and dropped.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ClientMessageHandler extends MessageHandler {
    public final ClientController owner;

    public ClientMessageHandler(ClientController owner, Looper appService) {
        super(appService);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int n = message.what;
        if (n != 1) {
            if (n != 2) {
                Log.w("GoogleApiClientImpl", "Unknown message id: " + n);
                return;
            }
            ClientController.retryConnection(owner);
            return;
        }
        ClientController.resumeConnection(owner);
    }
}
