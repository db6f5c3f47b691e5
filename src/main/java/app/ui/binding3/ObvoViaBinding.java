/*
 * A binding with no variables for a ride message layout. The constructor passes the title,
 * content, icon, message, caption, sub text and divider straight to RideMessageBaseBinding. The
 * class adds only a dirty flag, which invalidateAll raises and executeBindings clears without
 * touching any view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ObvoViaBinding extends RideMessageBaseBinding {

    /**
     * Maps seven child view ids, from the message guide to the close button, to slots 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.message_guide, 1);
        sViewsWithIds.put(ResourceIds.view_ride, 2);
        sViewsWithIds.put(ResourceIds.ic_type_ride_connecting, 3);
        sViewsWithIds.put(ResourceIds.ic_customer, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
        sViewsWithIds.put(ResourceIds.tv_message, 6);
        sViewsWithIds.put(ResourceIds.btn_close, 7);
    }

    /**
     * The constructor leaves it at 0, so hasPendingBindings stays false until invalidateAll is
     * called.
     */
    public long dirtyFlags;

    public ObvoViaBinding(DataBindingComponent component,
                                 View root,
                                 TextView tvTitle,
                                 LinearLayout layoutContent,
                                 ImageView ivIcon,
                                 TextView tvMessage,
                                 TextView tvCaption,
                                 TextView tvSub,
                                 View divider) {
        super(component, root, tvTitle, layoutContent, ivIcon, tvMessage, tvCaption, tvSub, divider);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule executeBindings. The flag is already 1 by then, so a
        // hasPendingBindings check in between sees the pending work.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
