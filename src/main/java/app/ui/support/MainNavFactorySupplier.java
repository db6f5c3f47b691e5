/*
 * Lazily supplies the hosting activity's default ViewModelProvider.Factory for a main-nav
 * fragment.
 */
package app.ui.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavFactorySupplier extends Lambda implements Function0 {
    public final net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment fragment;
    public MainNavFactorySupplier(net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment fragment) { super(0); this.fragment = fragment; }
    @Override public final Object invoke() {
        androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
