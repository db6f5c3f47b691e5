package app.valdevik;

/** The fragment component as ValdeVikFragmentBase sees it: ValdeVikFragment has no injected members. */
public interface ValdeVikFragment_GENERATED_Internal {
}
