package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WarningMessageBinding extends SingleTextBaseBinding {

    public static final SparseIntArray sViewIndex;

    static {
        // Only txt_warning is mapped, to slot 1. Slot 0 is read below without an entry.
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.txt_warning, 1);
    }

    /**
     * -1 flags everything dirty until the constructor's i() sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public WarningMessageBinding(final androidx.databinding.e_2 bindingComponent, final View rootView) {
        // The count of 2 covers slots 0 and 1, the highest read below.
        this(bindingComponent, rootView,
            androidx.databinding.k_2.k(bindingComponent, rootView, 2, null, sViewIndex));
    }

    private WarningMessageBinding(final androidx.databinding.e_2 bindingComponent, final View root_,
        final Object[] bindings) {
        // bindings[1] must be a TextView and bindings[0] a ConstraintLayout, or the casts throw
        // ClassCastException.
        super(bindingComponent, root_
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        o(root_);
        i();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(androidx.databinding.g_2 lifecycleOwner, int localFieldId) {
        return false;
    }
}
