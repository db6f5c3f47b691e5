/*
 * Builds the result screen's binding from a root view. The public constructor has mapBindings fill
 * an eight-slot array using the id table. The private constructor hands those slots to
 * ResultBaseBinding by position, tags the root and calls invalidateAll, so the flag starts at 1
 * with a rebind requested. The flag is accessed only under this object's lock, executeBindings
 * merely clears it, and no data variables exist.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class ResultBinding extends ResultBaseBinding {
    /**
     * Seven ids map to slots 1 through 7; slot 0 has no entry and is read by the private
     * constructor as a ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 1);
        sparseIntArray.put(ResourceIds.container, 2);
        sparseIntArray.put(ResourceIds.animations, 3);
        sparseIntArray.put(ResourceIds.title, 4);
        sparseIntArray.put(ResourceIds.des, 5);
        sparseIntArray.put(ResourceIds.des_result, 6);
        sparseIntArray.put(ResourceIds.tv_save, 7);
    }

    public ResultBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the slot count, one slot for each table entry plus slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEWS_WITH_IDS));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags == 0) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private ResultBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots go to fields by position, not by id name. Title (slot 4) becomes resultText, des
        // (5) becomes titleText, des_result (6) becomes descText and animations (3) becomes the
        // action view. A missing header include leaves headerBinding null.
        super(bindingComponent, view, (View) views[3], (TextView) views[5], (TextView) views[6], views[1] != null ? ToolbarBinding.bind((View) views[1]) : null, (TextView) views[4], (TextView) views[7]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
