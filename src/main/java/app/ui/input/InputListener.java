/*
 * Callback receiving each b3.f0_2 target as an event.
 */
package app.ui.input;

@al.a_2
public interface InputListener {
    void onEvent(b3.f0_2 target);
}
