/*
 * Concrete data binding for a balance header screen, whose views are handed to the constructor and
 * stored by ToolbarRecyclerBinding. The layout binds no variables and observes no fields, so the
 * binding cycle only tracks a dirty flag. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings clears it without writing to any view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class BalanceHeaderBinding extends ToolbarRecyclerBinding {

    /**
     * Maps seven layout view ids to binding slots 2 to 8, the array positions used when views are
     * looked up by id.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 2);
        viewIds.put(ResourceIds.collapsing_toolbar_layout, 3);
        viewIds.put(ResourceIds.v_header, 4);
        viewIds.put(ResourceIds.frame_balance, 5);
        viewIds.put(ResourceIds.tv_balance_title, 6);
        viewIds.put(ResourceIds.tv_balance_content, 7);
        viewIds.put(ResourceIds.recycler_view, 8);
    }

    /**
     * Starts at 0, so hasPendingBindings reports false until invalidateAll sets it.
     */
    public long mDirtyFlags;

    public BalanceHeaderBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, ToolbarBinding includeHeader, RecyclerView recyclerView, Toolbar toolbar, TextView titleView, TextView valueView, View divider) {
        super(bindingComponent, root, layout, includeHeader, recyclerView, toolbar, titleView, valueView, divider);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views because there are no variables or observed fields to
            // read.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be set before requestRebind so that hasPendingBindings and the
            // scheduled pass both see pending work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returning false tells the library that no observed field caused a change, so no rebind
        // is scheduled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a caller's setVariable reports that the layout does not
        // use it.
        return false;
    }
}
