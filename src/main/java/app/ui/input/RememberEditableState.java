package app.ui.input;

import app.ui.input.w0_2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RememberEditableState extends Lambda implements Function3 {
    public final c1.i_2 $state;
    public final w0_2 $this_RememberEditableState;

    public RememberEditableState(w0_2 provider, c1.i_2 state) {
        super(3);
        this.$this_RememberEditableState = provider;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q1.l_2 composer = (q1.l_2) obj2;
        composer.I(-353972293);
        InputListener listener = this.$this_RememberEditableState.b(this.$state, composer);
        boolean changed = composer.H(listener);
        Object remembered = composer.h();
        // A new node is made when H reports the listener changed or the slot holds the empty
        // sentinel q1.l_2.a_2.a.
        if (changed || remembered == q1.l_2.a_2.a) {
            remembered = new FocusInputListener(listener);
            composer.C(remembered);
        }
        FocusInputListener node = (FocusInputListener) remembered;
        composer.B();
        return node;
    }
}
