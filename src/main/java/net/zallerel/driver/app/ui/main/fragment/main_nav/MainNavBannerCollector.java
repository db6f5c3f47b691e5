package net.zallerel.driver.app.ui.main.fragment.main_nav;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import main.navigation.LockMapCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class MainNavBannerCollector<T> implements FlowCollector {
    public final MainNavFragment this$0;

    public MainNavBannerCollector(MainNavFragment mainNavFragment) {
        this.this$0 = mainNavFragment;
    }

    /**
     * Binds each emitted banner through runWithKey under the "BANNER" key. If that call suspends,
     * the suspension marker is returned as is. Any other result is replaced with w_2.a.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MainNavViewModel.SupplierDocumentInfo banner = (MainNavViewModel.SupplierDocumentInfo) obj;
        KProperty<Object>[] properties = MainNavFragment.$$delegatedProperties;
        MainNavFragment fragment = this.this$0;
        BindingBannerLambda bindingBannerLambda = new BindingBannerLambda(fragment, banner, null);
        Object result = fragment.getMapViewModel().runWithKey("BANNER", new LockMapCoroutine(fragment, bindingBannerLambda, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Anything other than the suspension marker completes with Unit
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        return result != coroutineSingletons ? Unit.INSTANCE : result;
    }
}
