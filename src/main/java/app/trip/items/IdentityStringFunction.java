/*
 * A singleton one-argument Kotlin lambda that returns its String argument unchanged; a null
 * argument fails the non-null check, and a non-String argument fails the cast.
 */
package app.trip.items;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityStringFunction extends Lambda implements Function1 {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }

    public IdentityStringFunction(int i) {
        super(i);
    }
}
