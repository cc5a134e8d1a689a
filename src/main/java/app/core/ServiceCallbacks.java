/*
 * Binder interface through which a remote service reports back with an int code:
 * post-initialisation results, a completed connection with its binder and bundle, and status
 * updates.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzk;

public interface ServiceCallbacks extends IInterface {
    public void onPostInitComplete(int i, IBinder iBinder, zzk k);

    public void onServiceConnected(int i, IBinder iBinder, Bundle bundle);

    public void onStatusUpdate(int i, Bundle bundle);
}
