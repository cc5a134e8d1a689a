/*
 * Routes the outcome of a service connection attempt back into its ServiceClient. Success reports
 * RESULT_SUCCESS to the client's result listener. Failure either switches the client to its
 * fallback or reports the failure to the listener and then to the client.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHandler extends ClientCallback {
    public final ServiceClient client;

    public ConnectionResultHandler(ServiceClient mdVar, int i, Bundle bundle) {
        super(mdVar, i, bundle);
        client = mdVar;
    }

    @Override
    public final void handleFailure(ConnectionResult zagVar) {
        // Fallback is used only when both checks pass; otherwise the listener hears of the failure
        // before onConnectionFailed runs.
        if (client.hasFallback() && ServiceClient.canUseFallback(client)) {
            ServiceClient.switchToFallback(client, 16);
        } else {
            client.resultListener.onConnectionResult(zagVar);
            client.onConnectionFailed(zagVar);
        }
    }

    @Override
    public final boolean handleSuccess() {
        client.resultListener.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
