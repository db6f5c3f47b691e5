package history;

/** The fragment component as HiltOrderHistoryBase sees it: OrderHistoryFragment has no injected members. */
public interface OrderHistoryFragmentInjector {
}
