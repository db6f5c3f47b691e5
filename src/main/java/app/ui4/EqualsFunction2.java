package app.ui4;

import nl.Function2;

import ol.Intrinsics;
import ol.Lambda;

/**
 * Equality test through Intrinsics.areEqual; setIfChangedWhenActive uses it to skip unchanged
 * values.
 */
public final class EqualsFunction2 extends Lambda implements Function2 {
    public static final EqualsFunction2 INSTANCE = new EqualsFunction2(2);

    public EqualsFunction2(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
