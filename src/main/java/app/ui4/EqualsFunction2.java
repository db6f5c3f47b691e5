/*
 * Stateless two-argument equality check using Intrinsics.areEqual, so two nulls count as equal;
 * setIfChangedWhenActive passes its shared INSTANCE as checkSame.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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
