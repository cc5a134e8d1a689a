/*
 * Final unchecked exception that passes its message straight to AndroidRuntimeException.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException2 extends AndroidRuntimeException {

    public AppRuntimeException2(String message) {
        super(message);
    }
}
