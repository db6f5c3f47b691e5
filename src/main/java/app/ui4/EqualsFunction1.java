package app.ui4;

import nl.Function2;

import ol.Intrinsics;
import ol.Lambda;

/**
 * Equality test through Intrinsics.areEqual; setIfNotEqual uses it to skip unchanged values.
 */
public final class EqualsFunction1 extends Lambda implements Function2 {
    public static final EqualsFunction1 INSTANCE = new EqualsFunction1(2);

    public EqualsFunction1(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
