package app.order;

/** The activity component as OrderInjectListener sees it: OrderActivity has no injected members. */
public interface OrderInjector {
}
