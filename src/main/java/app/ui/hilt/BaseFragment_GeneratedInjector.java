package app.ui.hilt;

/** The fragment component as HiltFragmentBase sees it. */
public interface BaseFragment_GeneratedInjector {
}
