package app.injection;

/** The fragment component as QrOrderFragmentBase sees it: V2QrOrderFragment has no injected members. */
public interface FragmentInjector {
}
