/*
 * Tests whether a type argument refers to a type parameter declared by a class, and returns
 * Boolean true only in that case. One shared INSTANCE is exposed, built with arity 1 to match its
 * one-argument invoke.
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

public final class GraphDestinationPredicate extends Lambda
    implements Function1 {
    public static final GraphDestinationPredicate INSTANCE =
        new GraphDestinationPredicate(1);

    @Override
    public final Object invoke(Object object) {
        // The argument must be a TypeArgument; another type fails the cast, and a null value is
        // rejected by the check below.
        KotlinType type = (TypeArgument)object;
        Intrinsics.checkNotNullParameter("it", type);
        // A null descriptor yields false, and so does a TypeParameter held by anything other than
        // a ClassDescriptor.
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        boolean matches = false;
        // Only a type parameter whose containing declaration is a ClassDescriptor matches.
        if (descriptor != null) {
            if (descriptor instanceof TypeParameter) {
                if (((TypeParameter)descriptor).getContainingDeclaration() instanceof ClassDescriptor) {
                    matches = true;
                }
            }
        }
        return Boolean.valueOf(matches);
    }

    public GraphDestinationPredicate(int arity) {
        super(arity);
    }
}
