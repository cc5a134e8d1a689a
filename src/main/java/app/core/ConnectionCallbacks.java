/*
 * Connection callbacks for a ConnectionManager. On connect, they attach a ConnectedListener to the
 * owner's sign-in client. On failure, they either start resolution or record the failure, holding
 * the owner's lock throughout. Suspension is ignored.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbacks implements BaseService.Callbacks, BaseService.Listener {
    public final ConnectionManager owner;

    public ConnectionCallbacks(ConnectionManager owner, ConnectionConfig config) {
        this.owner = owner;
    }

    public final void onConnectionSuspended(int i) {
    }

    public final void onConnected(Bundle bundle) {
        // Both the client settings and the sign-in client must exist by connect time; a null fails
        // the check.
        NullChecks.checkNotNull(ConnectionManager.getClientSettings(this.owner));
        Object signInClient = ConnectionManager.getSignInClient(this.owner);
        NullChecks.checkNotNull(signInClient);
        ((Task3) signInClient).addListener(new ConnectedListener(this.owner));
    }

    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The lock is released in finally, so a throwing helper cannot leave it held.
        ConnectionManager.getLock(this.owner).lock();
        try {
            if (ConnectionManager.shouldResolve(this.owner, connectionResult)) {
                ConnectionManager.startResolution(this.owner);
                ConnectionManager.notifyComplete(this.owner);
            } else {
                ConnectionManager.setFailure(this.owner, connectionResult);
            }
        } finally {
            ConnectionManager.getLock(this.owner).unlock();
        }
    }
}
