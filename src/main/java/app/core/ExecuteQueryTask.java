/*
 * Wraps a fetch on the service's manager as a Callable. call() first runs ensureInitialized, then
 * passes the captured zzr query and Bundle to fetch and returns its result unchanged.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ExecuteQueryTask implements Callable {

    public final MeasurementService2 dao;

    public final zzr query;

    public final Bundle bundle;

    public ExecuteQueryTask(MeasurementService2 measurementService2, zzr query, Bundle bundle) {
        this.query = query;
        this.bundle = bundle;
        // Rejects a null service at construction; the query and bundle are stored without any
        // check.
        Objects.requireNonNull(measurementService2);
        dao = measurementService2;
    }

    @Override
    public final Object call() {
        this.dao.getManager().ensureInitialized();
        return this.dao.getManager().fetch(this.query, this.bundle);
    }
}
