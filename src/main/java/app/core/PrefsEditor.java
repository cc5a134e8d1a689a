/*
 * Implements SharedPreferences.Editor over a SharedStore by staging puts, removals and a clear
 * flag until commit. commit clears the store map if asked, drops removed keys, writes staged
 * values, then notifies each store listener for the removed and written keys. apply simply calls
 * commit on the caller's thread. Staged state is emptied at the end of each commit, so one editor
 * can be reused for several edits.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PrefsEditor implements SharedPreferences.Editor {
    public final SharedStore preferences;
    /**
     * Set by clear and applied before any removals or puts in commit, so puts made in the same
     * edit survive the clear.
     */
    public boolean cleared;
    public final Set<String> removed;
    public final Map<String, Object> values;

    public PrefsEditor(SharedStore preferences, byte[] env) {
        this.preferences = Objects.requireNonNull(preferences);
        this.cleared = false;
        this.removed = new HashSet<>();
        this.values = new HashMap<>();
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        this.stage(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        this.stage(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        this.stage(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        this.stage(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        this.stage(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        this.stage(key, values);
        return this;
    }

    public final void stage(String key, Object value) {
        // A null value counts as a removal, as the Editor contract allows for strings and string
        // sets.
        if (value != null) {
            this.values.put(key, value);
        }
        else {
            this.remove(key);
        }
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        this.removed.add(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor clear() {
        this.cleared = true;
        return this;
    }

    @Override
    public final boolean commit() {
        if (this.cleared) {
            this.preferences.getValues().clear();
        }

        final SharedStore store = this.preferences;
        final Set<String> modified = this.removed;
        final Map<String, Object> staged = this.values;

        // Removals run before staged writes, so a key both removed and put in one edit keeps the
        // put value whatever the call order; remove("a") after putInt("a", 1) still leaves a=1.
        store.getValues().keySet().removeAll(modified);

        for (final Map.Entry<String, Object> entry : staged.entrySet()) {
            final String key = entry.getKey();
            final Object element = entry.getValue();
            store.getValues().put(key, element);
        }

        // Listeners receive the store itself as the SharedPreferences argument, and the combined
        // key set is rebuilt for each listener.
        for (final SharedPreferences.OnSharedPreferenceChangeListener listener : store.getListeners()) {
            final Iterable<String> changes = SetDiffer.combine(modified, staged.keySet());

            for (final String key : changes) {
                listener.onSharedPreferenceChanged(store, key);
            }
        }

        // The result reports only that something was staged: clearing an already empty store still
        // returns true.
        final boolean changed = this.cleared || !this.removed.isEmpty() || !this.values.isEmpty();
        this.cleared = false;
        this.removed.clear();
        this.values.clear();
        return changed;
    }

    @Override
    public final void apply() {
        this.commit();
    }
}
