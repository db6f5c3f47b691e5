/*
 * Binds a screen with a toolbar include, a RecyclerView and a version text view, all passed in by
 * the caller, and tracks a pending rebind with one dirty bit. No variables or observed fields
 * exist, so a rebind only clears that bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VersionListBinding extends AbstractListBinding {

    /**
     * Maps resource IDs to slots, e.g. tv_version_app to 3; slot 0 has no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.frame_header, 1);
        view.put(app.resources2.ResourceIds.recycler_view, 2);
        view.put(app.resources2.ResourceIds.tv_version_app, 3);
    }

    /**
     * Stays 0 after construction, since the constructor never invalidates.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public VersionListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        ToolbarBinding actionInclude, RecyclerView recyclerView,
        TextView tvVersion) {
        super(bindingComponent, rootView, actionInclude, recyclerView, tvVersion);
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
        // The rebind runs later; hasPendingBindings stays true until executeBindings resets the
        // bit.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
