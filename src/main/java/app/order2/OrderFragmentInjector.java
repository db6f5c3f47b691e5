package app.order2;

/** The fragment component as BaseHiltFragment sees it: OrderFragment has no injected members. */
public interface OrderFragmentInjector {
}
