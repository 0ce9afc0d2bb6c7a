/*
 * Gives components a one-time initialization guard. The shared container counts how many
 * components were created and how many were initialized.
 */
package unnamed;

public abstract class InitializableBase extends ConfiguredComponent {
    public boolean initialized;

    public InitializableBase(ComponentRegistry registry) {
        super(registry);
        this.container.createdCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeOnce() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag is set only after onInitialize returns, so if it throws, the component stays
        // uninitialized and the call can be retried. Its boolean result is not used.
        onInitialize();
        this.container.initializedCount++;
        this.initialized = true;
    }

    public abstract boolean onInitialize();
}
