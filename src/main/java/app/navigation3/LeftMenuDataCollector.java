package app.navigation3;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;



import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;

public final class LeftMenuDataCollector<T> implements FlowCollector {
    public final LeftMenuFragment fragment;

    public LeftMenuDataCollector(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        Object object = LeftMenuFragment.awaitBindingData(this.fragment, (List) t, continuation);
        // A suspended marker is passed up unchanged so the caller suspends too. Any finished
        // result is replaced by w_2.a.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
