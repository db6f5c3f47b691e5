/*
 * Binding for a layout with title, value and two action text views plus an action flow and a
 * progress bar, with no variables. invalidateAll sets its dirty flag and also requests a rebind,
 * and executeBindings clears the flag without binding anything else. hasPendingBindings reports
 * whether the flag is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res2.ViewIds;

public final class QuadTextBinding extends QuadTextBindingBase {
    /**
     * Indices 1 to 6 cover the views, including flow_action and progress_bar, which have no fields
     * in the base class.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields exist, so changes are never handled.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.tv_title, 1);
        sparseIntArray.put(ViewIds.tv_value, 2);
        sparseIntArray.put(ViewIds.flow_action, 3);
        sparseIntArray.put(ViewIds.tv_negative, 4);
        sparseIntArray.put(ViewIds.tv_positive, 5);
        sparseIntArray.put(ViewIds.progress_bar, 6);
    }

    public QuadTextBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, textView, textView2, textView3, textView4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
