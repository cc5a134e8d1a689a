/*
 * Fetches user properties from the measurement service and hands them to another thread through a
 * shared AtomicReference that also serves as a monitor. The whole run holds the reference's lock
 * and stores either the service's list or an empty list. It calls notify in finally, so a thread
 * waiting on the same reference wakes even when the fetch fails. A missing service or a
 * RemoteException is logged and leaves an empty list.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final String appName;
    public final String origin;
    public final zzr eventParams;
    public final boolean conditional;
    public final MeasurementServiceClient appMeasurement;

    public UserPropertiesFetcher(MeasurementServiceClient appMeasurement, AtomicReference result, String name, String appName, String origin, zzr eventParams, boolean conditional) {
        this.result = result;
        this.appName = appName;
        this.origin = origin;
        this.eventParams = eventParams;
        this.conditional = conditional;
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        // Waiters must wait on this same object inside synchronized(result); notify here wakes
        // only one of them.
        synchronized (result) {
            try {
                MeasurementService service = appMeasurement.service();
                if (service == null) {
                    appMeasurement.host.logger().error().logValues("(legacy) Failed to get user properties; not connected to service", null, appName, origin);
                    result.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(null)) {
                        zzr params = eventParams;
                        Guard.notNull(params);
                        result.set(service.getUserProperties(appName, origin, conditional, params));
                    } else {
                        result.set(service.getUserPropertiesForApp(null, appName, origin, conditional));
                    }
                    // Runs only after a successful call, not when the service is absent or throws.
                    appMeasurement.afterServiceCall();
                }
            } catch (RemoteException e) {
                appMeasurement.host.logger().error().logValues("(legacy) Failed to get user properties; remote exception", null, appName, e);
                result.set(Collections.emptyList());
            } finally {
                result.notify();
            }
        }
    }

}
