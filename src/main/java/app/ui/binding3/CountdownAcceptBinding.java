/*
 * Data binding for a layout that shows a list, an accept label, a countdown text and a progress
 * bar. The public constructor asks the library to map the inflated view tree into a 6-slot array,
 * with viewIds placing views 1 to 5 by id and slot 0 holding the root. The private constructor
 * passes those views to RecyclerProgressBinding in its parameter order. No variables are bound, so
 * the rebind cycle only sets and clears a dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class CountdownAcceptBinding extends RecyclerProgressBinding {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot numbers here must match the indexes the private constructor reads. For example,
        // tv_count_down maps to 4, which becomes countDownText.
        sparseIntArray.put(ResourceIds.recycler_view, 1);
        viewIds.put(ResourceIds.frame_action, 2);
        viewIds.put(ResourceIds.tv_accept, 3);
        viewIds.put(ResourceIds.tv_count_down, 4);
        viewIds.put(ResourceIds.progress_bar, 5);
    }

    /**
     * All bits set, so work counts as pending before the first pass.
     */
    public long mDirtyFlags = -1L;

    public CountdownAcceptBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 6 is the array size: slots 1 to 5 from viewIds plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private CountdownAcceptBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The order follows RecyclerProgressBinding's constructor: frame, progress bar, list,
        // accept text, countdown text.
        super(bindingComponent,
                root,
                (FrameLayout) bindings[2],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so the library can return it for that view.
        setRootTag(root);
        // The constructor ends by marking everything dirty and scheduling a first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only. There is nothing to write because no variable is bound.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
