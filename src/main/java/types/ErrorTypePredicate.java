package types;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import app.types2.TypeArgument;

import capture.ProjectedConstructor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared one-argument function. It answers true when a type argument's constructor is a
 * ProjectedConstructor. A null argument fails the not-null check.
 */
public final class ErrorTypePredicate extends Lambda implements Function1 {
    public static final ErrorTypePredicate INSTANCE = new ErrorTypePredicate(1);

    @Override
    public final Object invoke(Object obj) {
        TypeArgument typeArgument = (TypeArgument) obj;
        Intrinsics.checkNotNullExpressionValue(typeArgument, "it");
        return Boolean.valueOf(typeArgument.getConstructor() instanceof ProjectedConstructor);
    }

    public ErrorTypePredicate(int arity) {
        super(arity);
    }
}
