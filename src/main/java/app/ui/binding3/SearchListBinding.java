/*
 * Binds a searchable list screen from views the caller passes in and forwards them unchanged to
 * the base. It tracks a pending rebind with one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class SearchListBinding extends SearchListBaseBinding {

    /**
     * Maps resource IDs to slots, e.g. recycler_view to 3 and tv_search to 4; slot 0 has no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(ResourceIds.frame_header, 1);
        view.put(ResourceIds.frame_action, 2);
        view.put(ResourceIds.recycler_view, 3);
        view.put(ResourceIds.tv_search, 4);
    }

    /**
     * Stays 0 after construction, so nothing is pending until invalidateAll runs.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public SearchListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        AcceptProgressBinding headerLayout, ToolbarBinding actionLayout,
        ConstraintLayout layoutContainer, RecyclerView recyclerView,
        TextView tvSearch) {
        // The parameter names differ from the base's: headerLayout becomes headerInclude,
        // actionLayout becomes actionInclude and layoutContainer becomes containerLayout.
        super(bindingComponent, rootView, headerLayout, actionLayout, layoutContainer,
            recyclerView, tvSearch);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId because this layout declares no variables.
        return false;
    }
}
