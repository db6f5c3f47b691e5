/*
 * Flow collector that, for each emitted supplier document banner, builds a banner-binding lambda
 * for the fragment and runs it on the map view model under the BANNER key, wrapped in a lock-map
 * coroutine. The suspending call's result is either handed back as the suspension marker, so the
 * caller suspends, or replaced by a fixed completion value.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav;

import al.w_2;

import main.navigation.LockMapCoroutine;

public final class MainNavBannerCollector<T> implements lo.h_2 {
    public final MainNavFragment this$0;

    public MainNavBannerCollector(MainNavFragment mainNavFragment) {
        this.this$0 = mainNavFragment;
    }

    @Override
    public final Object a(Object obj, el.d_2 continuation) {
        MainNavViewModel.SupplierDocumentInfo banner = (MainNavViewModel.SupplierDocumentInfo) obj;
        vl.l_2<Object>[] properties = MainNavFragment.$$delegatedProperties;
        MainNavFragment fragment = this.this$0;
        BindingBannerLambda bindingBannerLambda = new BindingBannerLambda(fragment, banner, null);
        // Passing the collector's own continuation lets runWithKey suspend this collection step;
        // the result is then compared with the suspension marker.
        Object result = fragment.getMapViewModel().runWithKey("BANNER", new LockMapCoroutine(fragment, bindingBannerLambda, null), continuation);
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        // Anything other than the suspension marker completes with Unit
        if (result != coroutineSingletons) {
            result = w_2.a;
        }
        if (result != coroutineSingletons) {
            result = w_2.a;
        }
        return result != coroutineSingletons ? w_2.a : result;
    }
}
