/*
 * Base for runtime components that are initialized once before use. Construction increments the
 * runtime's componentCount, and initialize increments initializedCount.
 */
package app.measurement;

public abstract class InitializableComponent extends RuntimeComponent {

    public boolean initialized;

    public InitializableComponent(MeasurementRuntime runtime) {
        super(runtime);
        ((MeasurementRuntime) this.runtime).componentCount++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!IsReady()) {
            ((MeasurementRuntime) this.runtime).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean IsReady();
}
