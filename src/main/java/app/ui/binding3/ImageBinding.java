/*
 * Builds the binding for the header-plus-image layout. The public constructor asks
 * ViewDataBinding.mapBindings to collect views by the id table. The private constructor then turns
 * that array into the base class's header binding and image view, tags the root and calls
 * invalidateAll. As a result, a new binding always reports a pending rebind until executeBindings
 * clears the flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class ImageBinding extends ImageBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 1);
        sparseIntArray.put(ResourceIds.image, 2);
    }

    public ImageBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 3 slots. Slot 1 holds the frame_header include and slot 2 the image; slot
        // 0 has no table entry and is cast to LinearLayout below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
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

    private ImageBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // If the include is missing from the layout, slot 1 is null and headerBinding stays null
        // instead of binding to a view that does not exist.
        super(bindingComponent, view, views[1] != null ? ToolbarBinding.bind((View) views[1]) : null, (ImageView) views[2]);
        // invalidateAll below overwrites this value with 1, so the binding starts with the flag at
        // 1 and a rebind request.
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // This runs after the tag on views[0] is cleared, so the tag it puts on the root is the
        // one that remains.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
