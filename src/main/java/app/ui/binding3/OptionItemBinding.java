package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views arrive ready through the constructor, which does not call invalidateAll(); dirtyFlags starts at 0, so
 * h() reports false until i() runs.
 */
public final class OptionItemBinding extends AbstractIconBinding {

    /**
     * Each id needs its own entry, because SparseIntArray.put overwrites an existing key.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.iv_option, 1);
        view.put(app.resources2.ResourceIds.tv_option, 2);
    }

    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public OptionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        LinearLayout containerLayout, ImageView ivIcon, TextView tvText) {
        super(bindingComponent, rootView, containerLayout, ivIcon, tvText);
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

    /**
     * Sets flag 0x1, then calls n() after leaving the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
