/*
 * Holds an action card's views, passed in already found, and tracks whether a rebind is pending
 * with one dirty bit. No variables or observed fields exist, so a rebind only clears that bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActionCardBinding extends ActionItemBaseBinding {

    /**
     * Maps a view resource ID to its slot in a bindings array, e.g. tv_title to slot 3; slot 0 has
     * no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.frame_action, 1);
        view.put(app.resources2.ResourceIds.iv_image, 2);
        view.put(app.resources2.ResourceIds.tv_title, 3);
        view.put(app.resources2.ResourceIds.tv_caption, 4);
    }

    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings reports
     * false until something invalidates.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public ActionCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        AcceptProgressBinding actionInclude, ImageView ivImage,
        TextView tvTitle, TextView tvCaption) {
        super(bindingComponent, rootView, actionInclude, ivImage, tvTitle, tvCaption);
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
        // Schedules executeBindings, which later resets the bit that was just set to 1.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object lifecycleOwner, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
