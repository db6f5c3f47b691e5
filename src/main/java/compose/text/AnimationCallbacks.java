/*
 * Listener with start, cancel, and time-stamped update and finish callbacks.
 */
package compose.text;

public interface AnimationCallbacks {
    void onCancel();

    void onFinish(long time);

    void onStart();

    void onUpdate(long time);
}
