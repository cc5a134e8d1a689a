/*
 * Forwards connection lifecycle events (connected, suspended, failed) to a ClientCallbacks object,
 * which must be attached with setCallbacks before any of them fires. On failure it also passes the
 * ClientApi and autoManage flag fixed at construction, so the callbacks can handle the
 * ConnectionResult with that context.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import app.core.an1;

public final class ConnectionListener2 implements BaseService.ConnectedCallback, BaseService.FailureListener {
    public ClientCallbacks callbacks;
    public final boolean autoManage;
    public final ClientApi clientHelper;

    public ConnectionListener2(ClientApi clientHelper, boolean autoManage) {
        this.clientHelper = clientHelper;
        this.autoManage = autoManage;
    }

    public final void setCallbacks(ClientCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final ClientCallbacks getCallbacks() {
        an1.n(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbacks;
    }

    @Override
    public final void onSuspended(int i) {
        getCallbacks().onSuspended(i);
    }

    @Override
    public final void onFailed(ConnectionResult connectionResult) {
        ClientApi api = this.clientHelper;
        boolean autoManage = this.autoManage;
        getCallbacks().handleFailure(connectionResult, api, autoManage);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        getCallbacks().onConnected(bundle);
    }
}
