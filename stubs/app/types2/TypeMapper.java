package app.types2;

/**
 * Stand-in for a kotlin-reflect internal type mapper (R8 renamed it; no public class matches). Only the
 * merged lambda app.observers.ActionLambda calls it, in case 2, which nothing in the app creates.
 */
public interface TypeMapper {
    Object mapType(KotlinType type);
}
