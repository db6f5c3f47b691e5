/*
 * Builds the binding for a layout whose root is a ConstraintLayout holding one ProgressBar. The
 * public constructor gets a two-slot array from mapBindings and passes it to a private
 * constructor. That constructor hands slot 1 to the parent and clears the tag on slot 0. It then
 * attaches the binding to root and requests the first rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class ProgressBarBinding extends AbstractProgressBarBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only slot 1 is mapped by id; the constructor reads slot 0 as the ConstraintLayout.
        VIEWS_WITH_IDS.put(ResourceIds.progress_bar, 1);
    }

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        // This cast throws ClassCastException unless the slot 0 view is a ConstraintLayout.
        final var rootLayout = ((ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;

        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules executeBindings.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
