package app.preview;

/** The fragment component as PreviewFragmentBase sees it: PreviewFragment has no injected members. */
public interface GeneratedInjector {
}
