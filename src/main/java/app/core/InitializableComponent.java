/*
 * Base for components that register with an AppContext when constructed and are initialized
 * exactly once. initialize() runs the onInitialize hook, while initializeIfNeeded() runs
 * initializeInternal() and skips completion if it returns true. Completion notifies the context
 * and then sets the flag, and both methods reject a second call once the flag is set.
 */
package app.core;

public abstract class InitializableComponent extends BaseDelegate {

    public boolean initialized;

    /**
     * Runs the subclass initialization; returning true skips the common completion step.
     */
    public abstract boolean initializeInternal();

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Returning true leaves initialized false and the context unnotified, so a later call to
        // either initializer is still accepted.
        if (initializeInternal()) {
            return;
        }
        this.appContext.onComponentInitialized();
        this.initialized = true;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.appContext.onComponentInitialized();
        this.initialized = true;
    }

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        this.appContext.registerComponent();
    }
}
