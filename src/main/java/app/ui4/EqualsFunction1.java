/*
 * Stateless two-argument equality check using Intrinsics.areEqual, so two nulls count as equal;
 * setIfNotEqual passes its shared INSTANCE as checkSame.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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
