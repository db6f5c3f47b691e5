package app.state;

/**
 * Callback notified of state changes.
 *
 * @param <StateT> the state type.
 */
public interface StateCallback<StateT> {

    /**
     * Takes no arguments, so listeners must read the current state themselves.
     */
    void onStateChanged();
}
