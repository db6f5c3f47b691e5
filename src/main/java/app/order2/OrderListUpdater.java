/*
 * Pushes a new list of items into the order fragment's RecyclerView adapter, animating the change
 * with an automatic layout transition on the binding's root, scoped to the RecyclerView.
 */
package app.order2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.ui4.ViewExtensionsKt;
import app.ui.binding3.RecyclerProgressBinding;

import net.zallerel.driver.app.ui.order.fragment.OrderFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

public final class OrderListUpdater extends Lambda implements Function1 {
    public final OrderFragment fragment;

    public OrderListUpdater(OrderFragment orderFragment) {
        super(1);
        this.fragment = orderFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        List it = (List) p0;
        RecyclerProgressBinding binding = this.fragment.getBinding();
        // With no binding, the list is dropped and nothing retries it.
        if (binding != null) {
            View root = binding.getRoot();
            RecyclerView recyclerView = binding.recyclerView;
            // The transition starts before submitList so the resulting layout change is animated.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{recyclerView});
            KProperty<Object> property = OrderFragment.$$delegatedProperties[0];
            // Reads the adapter through the fragment's delegated property, whose metadata is the
            // first entry of its property array; a null adapter also drops the list.
            MultiAdapter adapter = (MultiAdapter) this.fragment.adapter$delegate.getValue(this.fragment, property);
            if (adapter != null) {
                adapter.submitList(it);
            }
        }
        return Unit.INSTANCE;
    }
}
