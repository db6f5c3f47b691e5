package app.deeplink.order;

/** The fragment component as InjectableFragment sees it: NowFragment has no injected members. */
public interface NowFragmentComponent {
}
