package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Handles pending result registry
 */
public final class PendingResultRegistry {

    /**
     * Shared Status built once at class load with code 8 and a fixed message.
     */
    public static final Status CONNECTION_LOST_STATUS =
            new Status(8, "The connection to Google Play services was lost");


    // Weakly held pending results.
    public final Set pendingResults =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    /**
     * Created with a reference back to this registry.
     */
    public final PendingResultTracker tracker = new PendingResultTracker(this);


    public final void cancelAll() {
        // Copies the synchronized set into an array first, so entries can be removed inside the
        // loop without touching a live iterator.
        BasePendingResult[] basePendingResultArr =
                (BasePendingResult[]) pendingResults.toArray(new BasePendingResult[0]);
        for (BasePendingResult basePendingResult : basePendingResultArr) {
            basePendingResult.j(null);
            // An entry is removed only when this check passes after the previous call; otherwise
            // it stays until garbage collection drops it from the weak set.
            if (basePendingResult.i()) {
                pendingResults.remove(basePendingResult);
            }
        }
    }
}
