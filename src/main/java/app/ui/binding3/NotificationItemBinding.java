/*
 * Concrete binding for a notification row with an icon, a title, a read indicator, content and a
 * time, passed through to its base unchanged. No data is bound. mDirtyFlags is the only state:
 * invalidateAll sets it to 0x1, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class NotificationItemBinding extends InfoBaseBinding  {

    /**
     * Five view ids mapped to slots 1 to 5, in the order icon, title, read marker, content, time.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.iv_icon, 1);
            viewIndexes.put(ResourceIds.tv_title, 2);
            viewIndexes.put(ResourceIds.ic_read, 3);
            viewIndexes.put(ResourceIds.tv_content, 4);
            viewIndexes.put(ResourceIds.tv_time, 5);
        }
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root,
            View vReadIndicator, ImageView ivIcon, LinearLayout root1, TextView tvTitle,
            TextView tvContent, TextView tvTime) {
        super(bindingComponent, root, vReadIndicator, ivIcon, root1, tvTitle, tvContent, tvTime);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same instance lock that invalidateAll and executeBindings
        // hold, so this check never sees a partly written long.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
