package app.deeplink3;

/** The fragment component as StatusHiltFragment sees it: StatusFragment has no injected members. */
public interface StatusFragmentInjector {
}
