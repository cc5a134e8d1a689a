/*
 * Abstract processing step where collect takes an iterator from the source and runs processAll
 * with the continuation, so a caller can tell a suspended run from a finished one.
 */
package app.core;

import java.util.Iterator;

import app.core.fr2;
import app.core.gv;

public abstract class IterableProcessor {

    public abstract Object processAll(Iterator iterator, gv continuation);

    public abstract Object processItem(Object element, gv continuation);

    // Returns the suspension marker unchanged, otherwise the unit value.
    public final Object collect(ItemSource source, gv continuation) {
        Iterator iterator = source.iterator();
        final Object invoke = processAll(iterator, continuation);

        if (invoke == SuspendMarkers.suspendedMarker()) {
            return invoke;
        }

        return fr2.a;
    }

}
