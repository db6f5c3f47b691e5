/*
 * Binds a result dialog layout. mapBindings collects the root and six tagged views into a
 * seven-slot array. The private constructor wraps the header include in a ToolbarBinding and
 * passes the text views to TextRowBinding. It then tags the root and raises the dirty flag, so a
 * first rebind is requested.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ResultDialogBinding extends TextRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.frame_header, 1);
        sViewsWithIds.put(ResourceIds.container, 2);
        sViewsWithIds.put(ResourceIds.title, 3);
        sViewsWithIds.put(ResourceIds.des, 4);
        sViewsWithIds.put(ResourceIds.des_result, 5);
        sViewsWithIds.put(ResourceIds.tv_save, 6);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ResultDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ResultDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments go by slot, not by map order: slots 4 (des) and 5 (des_result) come first,
        // then the header, then slots 3 (title) and 6 (tv_save).
        super(
                component, root,
                (TextView) bindings[4],
                (TextView) bindings[5],
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[3],
                (TextView) bindings[6]
        );
        // The cast from slot 2 throws ClassCastException if the view registered under container is
        // not a FrameLayout.
        FrameLayout container = (FrameLayout) bindings[2];

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
