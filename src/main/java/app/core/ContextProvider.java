/*
 * Provider whose get passes the stored context to ContextHelper.create and returns the result.
 */
package app.core;

import android.content.Context;

public final class ContextProvider implements Provider3 {
    
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public final Object get() {
        Object instance = Setting.INSTANCE;
        return ContextHelper.create(this.context);
    }
}
