/*
 * Stores ScopedViewModel instances by string key in insertion order, and disposes each one when it
 * is replaced or when the registry is cleared.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ViewModelRegistry {
    public final Map viewModels = new LinkedHashMap();

    /**
     * Disposes all entries in insertion order before emptying the map.
     */
    public final void clear() {
        Iterator it = this.viewModels.values().iterator();
        while (it.hasNext()) {
            ((ScopedViewModel) it.next()).dispose();
        }
        this.viewModels.clear();
    }

    /**
     * Returns null for an absent key.
     */
    public final ScopedViewModel get(String str) {
        Checks.checkNotNullParameter(str, "key");
        return (ScopedViewModel) this.viewModels.get(str);
    }

    /**
     * Returns a copy, so later put or clear calls do not change it.
     */
    public final Set keys() {
        return new HashSet(this.viewModels.keySet());
    }

    public final void put(String str, ScopedViewModel viewModel) {
        Checks.checkNotNullParameter(str, "key");
        Checks.checkNotNullParameter(viewModel, "viewModel");
        ScopedViewModel viewModel2 = (ScopedViewModel) this.viewModels.put(str, viewModel);
        if (viewModel2 != null) {
            viewModel2.dispose();
        }
    }
}
