/*
 * An immutable triple of a type parameter with its in and out projection types, each of which must
 * be non-null.
 */
package types;

import declarations.TypeParameter;

import runtime.RuntimeChecks;

import app.types2.TypeNode;

public final class TypeParameterProjection {
    public final TypeNode inProjection;
    public final TypeNode outProjection;
    public final TypeParameter typeParameter;

    public TypeParameterProjection(TypeParameter typeParameter, TypeNode inProjection, TypeNode outProjection) {
        // All three checks run before any field is set, so a null argument stops construction.
        RuntimeChecks.checkParameterNotNull("typeParameter", typeParameter);
        RuntimeChecks.checkParameterNotNull("inProjection", inProjection);
        RuntimeChecks.checkParameterNotNull("outProjection", outProjection);
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
