package promotion;

/** The fragment component as HiltFragmentBase sees it: PromotionFragment has no injected members. */
public interface PromotionFragmentInjector {
}
