/*
 * Base for components that register with a ComponentHost. Construction bumps the host's
 * componentCount. initialize runs the subclass's doInitialize, and only a false return marks the
 * component initialized and increments the host's atomic initializedCount.
 */
package unnamed;

public abstract class InitializableComponent extends HostedComponent {
    public boolean initialized;

    public InitializableComponent(ComponentHost componentHost) {
        super(componentHost);
        ((ComponentHost) this.host).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A true return from doInitialize leaves initialized false, so a later call runs doInitialize
     * again instead of throwing.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!doInitialize()) {
            ((ComponentHost) this.host).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
