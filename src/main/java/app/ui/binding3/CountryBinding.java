/*
 * Concrete row binding for a flag image, a name and a phone code, which it passes to
 * FlagItemBinding. Having no variables, it keeps only a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ResourceIds;

public final class CountryBinding extends FlagItemBinding {

    /**
     * Assigns slots 1, 2 and 3 to img_flag, txt_name and txt_phone_code, the same order as the
     * constructor's view arguments.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.img_flag, 1);
        sViewsWithIds.put(ResourceIds.txt_name, 2);
        sViewsWithIds.put(ResourceIds.txt_phone_code, 3);
    }

    public CountryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imgFlag, TextView txtName, TextView txtPhoneCode) {
        super(bindingComponent, root, imgFlag,txtName,txtPhoneCode);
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
            // The flag is set before requestRebind, so hasPendingBindings already reports true
            // while the rebind waits.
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
