/*
 * Holds the views of a ban notice (title, type, comment and end-time text), passed in ready-made,
 * and tracks a pending rebind with one dirty bit. It accepts no variables, so a rebind does
 * nothing but clear the bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class BannedDetailBinding extends BannedInfoBaseBinding {

    /**
     * Maps each view resource ID to its bindings-array slot, counting from 1, e.g. tv_banned_until
     * to 4.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.tv_title, 1);
        view.put(app.resources2.ResourceIds.tv_banned_type, 2);
        view.put(app.resources2.ResourceIds.tv_banned_comment, 3);
        view.put(app.resources2.ResourceIds.tv_banned_until, 4);
        view.put(app.resources2.ResourceIds.iv_image, 5);
    }

    /**
     * Default 0: nothing is pending after construction until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public BannedDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        TextView tvTitle, TextView tvBannedType, TextView tvBannedComment,
        TextView tvBannedUntil) {
        super(bindingComponent, rootView, tvTitle, tvBannedType, tvBannedComment, tvBannedUntil);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        // The base registers 0 observed fields, so there is no field change here to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
