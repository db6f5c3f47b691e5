/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 reports 1.0f to a
 * TripMarkerCallback, which is what OptionCard's first option does on click. Any other kind works
 * on the q_2 state of an s0_2 target.
 */
package app.ui.lambda;

import al.Unit;

import app.ui.callbacks.TripMarkerCallback;

import app.ui.node.c0_2;

import java.util.Map;

import nl.Function0;

import ol.Lambda;

import z2.q_2;
import z2.s0_2;

public final class OptionSelectLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public OptionSelectLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // nl.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((TripMarkerCallback) this.target).invoke(Float.valueOf(1.0f));
                return Unit.INSTANCE;
            default:
                q_2 state = ((s0_2) this.target).a();
                c0_2 root = state.n;
                int size = ((s1.b_2.a_2) root.y()).n.p;
                // Nothing happens when state.A equals the value read from the root. Otherwise
                // every entry in state.s has d set to true, and c0_2.a0 runs only while root.K.d
                // is false.
                if (state.A != size) {
                    for (Map.Entry<c0_2, q_2.a_2> entry : state.s.entrySet()) {
                        entry.getValue().d = true;
                    }
                    if (!root.K.d) {
                        c0_2.a0(root, false, 7);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
