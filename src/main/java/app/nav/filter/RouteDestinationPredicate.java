/*
 * Tests whether a type argument's constructor is declared by a class or a type parameter, and
 * returns Boolean true for either. Unlike GraphDestinationPredicate, any TypeParameter counts
 * here, whatever declares it. One shared INSTANCE is exposed, built with arity 1.
 */
package app.nav.filter;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameter;

import functions.Function1;

import jvmsupport.Intrinsics;
import jvmsupport.Lambda;

import app.types2.KotlinType;
import app.types2.TypeArgument;

public final class RouteDestinationPredicate extends Lambda
    implements Function1 {
    public static final RouteDestinationPredicate INSTANCE =
        new RouteDestinationPredicate(1);

    @Override
    public final Object invoke(Object object) {
        KotlinType type = (TypeArgument)object;
        Intrinsics.checkNotNullParameter("it", type);
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        boolean matches = false;
        // A constructor with no declaration descriptor yields false, as does one declared by any
        // other kind of classifier.
        if (descriptor != null) {
            if (descriptor instanceof ClassDescriptor || descriptor instanceof TypeParameter) {
                matches = true;
            }
        }
        return Boolean.valueOf(matches);
    }

    public RouteDestinationPredicate(int arity) {
        super(arity);
    }
}
