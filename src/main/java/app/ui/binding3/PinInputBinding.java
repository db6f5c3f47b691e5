/*
 * Concrete data binding for the PIN entry screen. The public constructor has the library map five
 * slots from the root, and the private one picks them by index. Slot 1 becomes a CacheHolder
 * header when present, slot 3 the error label, slot 2 the PinView and slot 4 the content text.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;
import app.ui.handlers.CacheHolder;

import com.chaos.view.PinView;

public final class PinInputBinding extends AbstractPinInputBinding  {

    public static final SparseIntArray sViewIds;

    /**
     * invalidateAll at the end of construction replaces the -1 with 1, so a new binding starts
     * with a rebind pending.
     */
    public long mDirtyFlags = -1;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.frame_header, 1);
        sViewIds.put(ResourceIds.pin_view, 2);
        sViewIds.put(ResourceIds.label_invalid, 3);
        sViewIds.put(ResourceIds.txt_content, 4);
    }

    public PinInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four ids above plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private PinInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings[1] != null ? CacheHolder.bind((View) bindings[1]) : null,
                (TextView) bindings[3], (PinView) bindings[2], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this object to the root view's tag so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
