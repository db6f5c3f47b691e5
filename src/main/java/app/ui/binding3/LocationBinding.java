/*
 * Binding with no variables over a layout with a handle image, a location image, a title, content
 * text and two more location texts. EmptyBindingBase receives the constructor arguments unchanged,
 * and the class keeps only a dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding2.EmptyBindingBase;

import app.resources2.ResourceIds;

public final class LocationBinding extends EmptyBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;


    static {
        // Slots 1 to 6 in layout order; this class declares no view fields, so these ids appear
        // only in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.img_handle, 1);
        sViewsWithIds.put(ResourceIds.img_request_location, 2);
        sViewsWithIds.put(ResourceIds.txt_title, 3);
        sViewsWithIds.put(ResourceIds.txt_content, 4);
        sViewsWithIds.put(ResourceIds.txt_allow_location, 5);
        sViewsWithIds.put(ResourceIds.txt_enter_location, 6);
    }

    public LocationBinding(Object object, View view, int offset) {
        super(object, view,offset);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
    public final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
