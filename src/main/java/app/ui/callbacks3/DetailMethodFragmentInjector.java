package app.ui.callbacks3;

/** The fragment component as HiltBaseFragment sees it: DetailMethodFragment has no injected members. */
public interface DetailMethodFragmentInjector {
}
