package types;

import declarations.TypeParameter;


import app.types2.TypeNode;
import kotlin.jvm.internal.Intrinsics;

/**
 * In- and out-projection types for one type parameter. The constructor takes them as
 * typeParameter, in, out, and requires all three non-null.
 */
public final class TypeParameterProjection {
    public final TypeNode inProjection;
    public final TypeNode outProjection;
    public final TypeParameter typeParameter;

    public TypeParameterProjection(TypeParameter typeParameter, TypeNode inProjection, TypeNode outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
