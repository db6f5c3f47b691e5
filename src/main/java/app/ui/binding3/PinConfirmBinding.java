/*
 * Data binding for a PIN confirmation screen. The public constructor lets the library map the
 * inflated tree into seven slots. The private constructor wraps three included layouts in their
 * own bindings, picks out the PIN view and two texts, clears the root tag and schedules a first
 * pass. No variables are bound, so the rebind cycle only sets and clears a dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.resources2.ResourceIds;
import app.ui.handlers.CacheHolder;

public final class PinConfirmBinding extends AbstractPinBinding {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 3 are included layouts; slots 4 to 6 are plain views read by index in the
        // private constructor.
        sparseIntArray.put(ResourceIds.frame_header, 1);
        viewIds.put(ResourceIds.frame_cash_to_collect, 2);
        viewIds.put(ResourceIds.frame_confirm, 3);
        viewIds.put(ResourceIds.tv_message, 4);
        viewIds.put(ResourceIds.pin_view, 5);
        viewIds.put(ResourceIds.tv_error, 6);
    }

    /**
     * All bits set, so work counts as pending before the first pass.
     */
    public long mDirtyFlags = -1L;

    public PinConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: slots 1 to 6 from viewIds plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private PinConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include is bound only if its view exists; otherwise null is passed. The texts are
        // passed as slot 6, the error text, before slot 4, the message.
        super(bindingComponent, root, bindings[2] != null ? ItemKeyValueBinding.bind((View) bindings[2]) : null, bindings[3] != null ? AcceptProgressBinding.bind((View) bindings[3]) : null, bindings[1] != null ? CacheHolder.bind((View) bindings[1]) : null, (PinView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so the library can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag only. There is nothing to write because no variable is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
