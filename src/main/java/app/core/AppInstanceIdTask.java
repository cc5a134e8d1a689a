/*
 * Fetches the app instance id from the measurement service and hands the outcome to a callback.
 * When analytics-storage consent is granted and a service is connected, a returned id is stored in
 * both the host identity and preferences. When consent is denied, both stored copies are cleared
 * instead. The reporter call sits in the finally block, so consent denial, a missing service and a
 * RemoteException each still end in one callback delivery.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

public final class AppInstanceIdTask implements Runnable {
    public final zzr eventParams;
    public final MeasurementCallback callback;
    public final MeasurementServiceClient appMeasurement;

    public AppInstanceIdTask(MeasurementServiceClient appMeasurement, zzr payload, MeasurementCallback callback) {
        this.eventParams = payload;
        this.callback = callback;
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        String str = null;
        try {
            if (appMeasurement.host.preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                MeasurementService service = appMeasurement.service();
                if (service != null) {
                    zzr params = eventParams;
                    Guard.notNull(params);
                    str = service.getAppInstanceId(params);
                    // A null id from the service leaves the stored values untouched rather than
                    // clearing them.
                    if (str != null) {
                        appMeasurement.host.identity().setAppInstanceId(str);
                        appMeasurement.host.preferences().appInstanceId.set(str);
                    }
                    appMeasurement.afterServiceCall();
                } else {
                    appMeasurement.host.logger().error().log("Failed to get app instance id");
                }
            } else {
                appMeasurement.host.logger().debug().log("Analytics storage consent denied; will not get app instance id");
                appMeasurement.host.identity().setAppInstanceId(null);
                appMeasurement.host.preferences().appInstanceId.set(null);
            }
        } catch (RemoteException e) {
            appMeasurement.host.logger().error().logValue("Failed to get app instance id", e);
        } finally {
            // the callback always receives the id, or null when it could not be fetched
            appMeasurement.host.reporter().sendString(callback, str);
        }
    }
}
