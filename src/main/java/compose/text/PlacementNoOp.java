package compose.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



import z2.k0_2;

/**
 * The placement block places nothing, and one shared instance serves every layout.
 */
public final class PlacementNoOp extends Lambda implements Function1 {
    public static final PlacementNoOp INSTANCE = new PlacementNoOp(1);

    @Override
    public final Object invoke(Object scope) {
        k0_2.a_2 placementScope = (k0_2.a_2) scope;
        return Unit.INSTANCE;
    }

    public PlacementNoOp(int arity) {
        super(arity);
    }
}
