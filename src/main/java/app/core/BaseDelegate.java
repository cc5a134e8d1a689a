/*
 * Base component that wraps an AppContext and forwards start and stop to its lifecycle. Every
 * component accessor is final and throws NullPointerException through "throw null".
 */
package app.core;

import android.content.Context;

public abstract class BaseDelegate implements AppComponent {

    public final AppContext delegate;

    public BaseDelegate(AppContext delegate) {
        // A null context is rejected at construction, so start and stop never see a null delegate.
        NullChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    // The component accessors are not available on this base class
    @Override
    public final Context getAppContext() {
        throw null;
    }

    public void start() {
        delegate.getLifecycle().start();
    }

    public void stop() {
        delegate.getLifecycle().stop();
    }

    @Override
    public final Analytics getAppComponent() {
        throw null;
    }

    @Override
    public final Settings getSettings() {
        throw null;
    }

    @Override
    public final DataStore getDataStore() {
        throw null;
    }

    @Override
    public final Clock getClock() {
        throw null;
    }
}
