package ongoing;

/** The fragment component as HiltOnGoingFragment sees it: OnGoingFragment has no injected members. */
public interface FragmentInjector {
}
