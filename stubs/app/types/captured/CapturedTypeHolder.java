package app.types.captured;

/**
 * Stand-in for a kotlin-reflect internal holder of a captured type (R8 renamed it; no public class
 * matches). Only the merged lambda app.observers.ActionLambda calls it, in case 3, which nothing in the app creates.
 */
public interface CapturedTypeHolder {
    void bind(CapturedArgument argument);
}
