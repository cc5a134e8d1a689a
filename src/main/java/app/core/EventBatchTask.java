package app.core;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.List;

/**
 * Queues each item unless the stored value for its id is at least as large, then flushes the queue.
 * Does nothing below API 30.
 */
public final class EventBatchTask implements Runnable {
    public final List events;
    public final MeasurementService service;

    public EventBatchTask(MeasurementService service, List list) {
        this.service = service;
        this.events = list;
    }

    @Override
    public final void run() {
        MeasurementService s = this.service;
        // Runs on every API level, before the version check.
        s.prepare();
        // SparseArray.contains exists only from API 30.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        List list = this.events;
        SparseArray<Long> sparseArray = s.host.getStorage().getLatestValues();
        for (zzoh item : (List<zzoh>) list) {
            int eventId = item.q;
            // An equal stored value also skips the item. Contains is checked first, so the unboxed
            // value is never null.
            if (!sparseArray.contains(eventId) || (long) sparseArray.get(eventId) < item.p) {
                s.getPendingItems().add(item);
            }
        }
        // Called even when nothing was queued.
        s.flushPendingItems();
    }
}
