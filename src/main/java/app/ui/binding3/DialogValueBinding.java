/*
 * Data binding for a value dialog with a logo, a title, a value, and positive and negative
 * buttons. It declares no variables, so apart from the id table it only tracks a dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.resources2.ResourceIds;
import app.ui.binding2.EmptyBindingBase;

public final class DialogValueBinding extends EmptyBindingBase  {

    /**
     * Five ids in slots 1 to 5, in the order logo, title, value, positive, negative.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.iv_logo, 1);
        sViewIds.put(ResourceIds.tv_title, 2);
        sViewIds.put(ResourceIds.tv_value, 3);
        sViewIds.put(ResourceIds.tv_positive, 4);
        sViewIds.put(ResourceIds.tv_negative, 5);
    }

    public DialogValueBinding(@NonNull Object bindingComponent, @NonNull View root, int mapBindings
) {
        super(bindingComponent, root, mapBindings);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules the rebind; hasPendingBindings reports true until executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, meaning the layout takes no variable and any value passed is
        // ignored.
        return false;
    }
}
