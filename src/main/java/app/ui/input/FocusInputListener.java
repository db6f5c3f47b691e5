/*
 * Adapts an InputListener to g2.g_2: f forwards each target to onEvent, a and g apply the given
 * predicate to this node, r folds by passing the accumulator and this, and k combines through
 * c2.i_2.a.
 */
package app.ui.input;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FocusInputListener implements g2.g_2 {

    public final InputListener source;

    public FocusInputListener(InputListener inputListener) {
        this.source = inputListener;
    }

    @Override
    public final boolean a(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final void f(b3.f0_2 target) {
        source.onEvent(target);
    }

    @Override
    public final boolean g(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    public final c2.j_2 k(c2.j_2 other) {
        return c2.i_2.a(this, other);
    }

    @Override
    public final Object r(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }
}
