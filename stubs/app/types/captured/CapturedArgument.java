package app.types.captured;

/**
 * Stand-in for a kotlin-reflect internal captured type argument (R8 renamed it; no public class matches).
 * Only the merged lambda app.observers.ActionLambda names it, in case 3, which nothing in the app creates.
 */
public interface CapturedArgument {
}
