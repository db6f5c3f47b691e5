/*
 * Flow collector that pushes each emitted list of trip detail items into the fragment's adapter.
 * Before submitting, it starts an automatic transition on the root view so that the recycler
 * view's change is animated.
 */
package app.nav.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.SearchListBaseBinding;
import app.ui4.ViewExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TripDetailListObserver implements FlowCollector {
    public final TripDetailFragment fragment;

    public TripDetailListObserver(TripDetailFragment TripDetailFragment) {
        this.fragment = TripDetailFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        TripDetailFragment fragment = this.fragment;
        SearchListBaseBinding binding = fragment.binding;
        Unit result;
        // When the fragment has no binding, the emission is dropped without touching any view.
        if (binding == null) {
            result = Unit.INSTANCE;
        } else {
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            RecyclerView recyclerView = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // The transition must start before submitList so that the layout change the new list
            // causes is the one that gets animated.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{recyclerView});
            // The adapter lives in an autoCleared delegate that bindViews fills while the view exists.
            MultiAdapter adapter = fragment.getAdapter();
            // The adapter can be null even while a binding exists, and then this emission's list
            // is not shown.
            if (adapter != null) {
                adapter.submitList(list);
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
