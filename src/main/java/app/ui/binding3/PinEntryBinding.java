/*
 * Binds the PIN entry screen from views handed in by the caller and tracks a pending rebind with
 * one dirty bit. With no variables or observed fields, a rebind only resets that bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.view.PinView;

public final class PinEntryBinding extends PinEntryBaseBinding {

    /**
     * Maps view resource IDs to slots 1 to 6 of a bindings array, e.g. pin_view to 3; slot 0 has
     * no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.iv_back, 1);
        view.put(app.resources2.ResourceIds.tv_title, 2);
        view.put(app.resources2.ResourceIds.pin_view, 3);
        view.put(app.resources2.ResourceIds.txt_error, 4);
        view.put(app.resources2.ResourceIds.progress_bar, 5);
        view.put(app.resources2.ResourceIds.tv_negative, 6);
    }

    /**
     * Stays 0 after construction because the constructor does not invalidate.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public PinEntryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        ImageView ivBack, PinView pinView,
        TextView tvTitle, TextView txtError, TextView tvNegative) {
        // Arguments follow the order the base expects: back, PinView, title, error, negative.
        super(bindingComponent, rootView, ivBack, pinView, tvTitle, txtError,
            tvNegative);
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
        // The rebind runs later; until then hasPendingBindings reports true.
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
