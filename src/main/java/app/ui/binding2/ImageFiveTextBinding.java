/*
 * Data binding for a layout with a logo image and five text views that declares no variables and
 * observes no fields. invalidateAll marks the binding dirty and requests a rebind, and
 * hasPendingBindings reports that dirty state. executeBindings just clears it, so no view content
 * is ever set here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.res2.ViewIds;

public final class ImageFiveTextBinding extends ImageFiveTextBindingBase {
    /**
     * Maps layout view ids to binding indices 1 through 7; progress_bar is listed although the
     * base class exposes no field for it.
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
        // Always false because no observable fields are registered; the base passes a local field
        // count of 0.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.iv_logo, 1);
        sparseIntArray.put(ViewIds.tv_title, 2);
        sparseIntArray.put(ViewIds.tv_value, 3);
        sparseIntArray.put(ViewIds.tvNote, 4);
        sparseIntArray.put(ViewIds.progress_bar, 5);
        sparseIntArray.put(ViewIds.tv_positive, 6);
        sparseIntArray.put(ViewIds.tv_negative, 7);
    }

    public ImageFiveTextBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, view, imageView, textView, textView2, textView3, textView4, textView5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no binding variable is accepted.
        return false;
    }
}
