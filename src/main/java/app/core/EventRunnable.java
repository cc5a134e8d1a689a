/*
 * Runnable that prepares the measurement controller, then removes the entry when its q.a0() is
 * null and stores it otherwise.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzah;

import java.util.Objects;

public final class EventRunnable implements Runnable {
    public final zzah entry;
    public final MeasurementService2 service;

    public EventRunnable(MeasurementService2 measurementService, zzah entry) {
        this.entry = entry;
        // A null service fails here at construction rather than later inside run.
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }

    public final void run() {
        MeasurementService2 measurementService = this.service;
        measurementService.getController().prepare();
        zzah entry = this.entry;
        if (entry.q.a0() == null) {
            measurementService.getController().removeEntry(entry);
        } else {
            measurementService.getController().storeEntry(entry);
        }
    }
}
