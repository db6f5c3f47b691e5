package app.heatmap;

/** The fragment component as HeatMapDetailFragmentBase sees it: HeatMapDetailFragment has no injected members. */
public interface FragmentInjector {
}
