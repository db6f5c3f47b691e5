package app.ui.input;

import app.ui.input.a_2;
import app.ui.input.b1_2;
import app.ui.input.j0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class EditableState extends a_2 {

    public EditableState(c1.i_2 currentValue, b1_2 options, boolean enabled, String hintText, h3.i_2 visualTransformation, Function0<Unit> onDone) {
        super(currentValue, options, enabled, hintText, visualTransformation, onDone);
    }

    public EditableState() {
        super(null, null, false, null, null, null);
        throw null;
    }



    public final void updateState(
            c1.i_2 currentValue,
            b1_2 options,
            boolean enabled,
            String hintText,
            h3.i_2 visualTransformation,
            Function0<Unit> onDone
    ) {
        boolean shouldUpdate = false;

        if (!Intrinsics.areEqual(Q, currentValue)) {
            // g1() runs before Q is replaced; Q and C both take the new value.
            g1();
            Q = currentValue;
            C = currentValue;
            shouldUpdate = true;
        }
        if (!Intrinsics.areEqual(D, options)) {
            D = options;
            shouldUpdate = true;
        }
        if (G != enabled) {
            j0_2 listener = I;
            if (enabled) {
                c1(listener);
                c1(J);
            } else {
                d1(listener);
                d1(J);
                // When disabling, g1() runs only after both listeners are detached.
                g1();
            }
            b3.k_2.f(this).K();
            G = enabled;
        }

        if (!Intrinsics.areEqual(E, hintText)) {
            E = hintText;
            b3.k_2.f(this).K();
        }

        if (!Intrinsics.areEqual(F, visualTransformation)) {
            F = visualTransformation;
            b3.k_2.f(this).K();
        }

        // onDone is replaced on every call, even when equal.
        H = onDone;

        // R is set while options are present without a value.
        if (R != (Q == null && D != null)) {
            // R becomes true only with a null Q and non-null D; if it turns false while nothing is
            // pending in L, an update is forced.
            R = (Q == null && D != null);
            if (!R && L == null) {
                shouldUpdate = true;
            }
        }

        if (shouldUpdate) {
            b3.j_2 pendingSnapshot = L;
            // With R true and no pending L, h1 is deferred; otherwise any pending L is detached
            // through d1 and cleared before h1 runs.
            if (pendingSnapshot != null || !R) {
                if (pendingSnapshot != null) {
                    d1(pendingSnapshot);
                }
                L = null;
                h1();
            }
        }
        // Runs on every call, whether or not anything changed.
        J.f1(C);
    }

}
