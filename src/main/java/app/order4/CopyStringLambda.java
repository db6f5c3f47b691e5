/*
 * Singleton one-argument function that returns its String argument unchanged; a null argument
 * fails the not-null check and anything not a String fails the cast.
 */
package app.order4;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CopyStringLambda extends Lambda implements Function1 {
	public static final CopyStringLambda INSTANCE;

	static {
		INSTANCE = new CopyStringLambda(1);
	}

	public CopyStringLambda(final int arity) {
		super(arity);
	}

	@Override
	public final Object invoke(final Object value) {
		String s = (String) value;
		Intrinsics.checkNotNullParameter(s, "it");
		return s;
	}
}
