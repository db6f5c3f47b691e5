/*
 * Binds a screen with a title, a CustomEditText input, a RecyclerView and a description, all from
 * views the caller passes in. It tracks a pending rebind with one dirty bit; with no variables or
 * observed fields, a rebind only resets that bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.zallerel.driver.app.utils.exts.CustomEditText;

public final class VoucherInputBinding extends AbstractRecyclerBinding {

    /**
     * Maps resource IDs to slots, e.g. edt_input to 2 and rcv_voucher to 3; slot 0 has no entry.
     */
    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.tv_title, 1);
        view.put(app.resources2.ResourceIds.edt_input, 2);
        view.put(app.resources2.ResourceIds.rcv_voucher, 3);
        view.put(app.resources2.ResourceIds.tv_description, 4);
    }

    /**
     * Stays 0 after construction; only invalidateAll sets it, to 1.
     */
    public long dirtyFlags;

    /**
     * @param bindingComponent the data binding component reference.
     * @param rootView the root view to bind for this binding.
     */
    public VoucherInputBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView,
        CustomEditText edtKeyword, RecyclerView recyclerView,
        TextView tvTitle, TextView tvDescription) {
        // Arguments go to the base in the order input, list, title, description, which differs
        // from the order of the ID table.
        super(bindingComponent, rootView, edtKeyword, recyclerView, tvTitle, tvDescription);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
