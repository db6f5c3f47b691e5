/*
 * A RecyclerView view holder that takes a ViewBinding, uses the binding's root view as the item
 * view and exposes the binding to bind code; the given position is kept in a private field.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;
    private final int position;

    public BindingViewHolder(B binding, int position) {
        super(binding.getRoot());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.position = position;
    }
}
