/*
 * Builds a warning layout from an inflated root: mapBindings fills two slots using sViewIndex. The
 * private constructor passes slot 1 to the base as the warning text and clears the tag on slot 0.
 * It then attaches itself to the root and invalidates, so a first rebind is scheduled.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class WarningMessageBinding extends SingleTextBaseBinding {

    public static final SparseIntArray sViewIndex;

    static {
        SparseIntArray view = new SparseIntArray();
        sViewIndex = view;
        view.put(app.resources2.ResourceIds.txt_warning, 1);
    }

    /**
     * Replaced by 1 through invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public WarningMessageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView) {
        // Two slots: slot 0 is cast to ConstraintLayout below, and txt_warning fills slot 1.
        this(bindingComponent, rootView,
            ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, sViewIndex));
    }

    private WarningMessageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_,
        final Object[] bindings) {
        super(bindingComponent, root_
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root_);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Declares no variables, so every variableId returns false.
        return false;
    }
}
