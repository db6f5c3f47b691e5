package app.privolia;

/** The fragment component as PrivoLiaFragmentBase sees it: PrivoLiaFragment has no injected members. */
public interface PrivoLiaFragment_GENERATED_Internal {
}
