package app.ui.image;

/** The fragment component as HiltInjectedFragment sees it: SelectImageFragment has no injected members. */
public interface SelectImageInjector {
}
