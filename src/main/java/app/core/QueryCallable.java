/*
 * Callable that prepares the measurement controller and returns its query result for the held
 * metadata and bundle.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final zzr metadata;
    public final Bundle bundle;
    public final MeasurementService2 service;

    public QueryCallable(MeasurementService2 measurementService, zzr metadata, Bundle bundle) {
        this.metadata = metadata;
        this.bundle = bundle;
        // Only the service is checked for null at construction; the metadata and bundle are kept
        // as given.
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }

    public final Object call() {
        MeasurementService2 measurementService = this.service;
        measurementService.getController().prepare();
        return measurementService.getController().query(this.metadata, this.bundle);
    }
}
