/*
 * The constructor passes all its reference details straight to the superclass. e() casts the
 * inherited o to OnBackPressedDispatcher, runs updateState on it and returns al.w_2.a.
 */
package app.backpress;

public final class OnBackPressedDispatcherReference extends ol.j_2 implements nl.a_2 {

    public OnBackPressedDispatcherReference(int arity, java.lang.Object receiver, Class owner, java.lang.String name, java.lang.String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final java.lang.Object e() {
        ((OnBackPressedDispatcher) o).updateState();
        return al.w_2.a;
    }
}
