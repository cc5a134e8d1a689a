/*
 * Abstract WeakReference whose only constructor refers to null, so get() returns null.
 */
package app.core;

import java.lang.ref.WeakReference;

public abstract class SafeWeakReference extends WeakReference {

    protected SafeWeakReference() {
        super(null);
    }
}
