/*
 * A single-argument function object, shared through INSTANCE, that answers whether a type
 * argument's constructor is a ProjectedConstructor.
 */
package types;

import functions.UnaryFunction;

import runtime.ArityLambda;
import runtime.RuntimeChecks;

import app.types2.TypeArgument;

import capture.ProjectedConstructor;

public final class ErrorTypePredicate extends ArityLambda implements UnaryFunction {
    public static final ErrorTypePredicate INSTANCE = new ErrorTypePredicate(1);

    @Override
    public final Object invoke(Object obj) {
        TypeArgument typeArgument = (TypeArgument) obj;
        RuntimeChecks.checkValueNotNull("it", typeArgument);
        // The result is boxed because invoke returns Object through the generic function
        // interface.
        return Boolean.valueOf(typeArgument.getConstructor() instanceof ProjectedConstructor);
    }

    public ErrorTypePredicate(int arity) {
        super(arity);
    }
}
