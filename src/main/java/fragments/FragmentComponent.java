package fragments;

/** The fragment component as HiltFragment sees it: PromotionDetailFragment has no injected members. */
public interface FragmentComponent {
}
