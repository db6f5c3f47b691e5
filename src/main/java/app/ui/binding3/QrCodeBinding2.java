/*
 * Builds a binding for a QR code layout from the root view alone. The public constructor maps the
 * view tree into a four-slot array using viewIndexes, and the private one casts the slots into the
 * base's two images and title. When construction ends, mDirtyFlags holds 0x1 and a rebind is
 * pending. executeBindings binds nothing and only clears the flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class QrCodeBinding2 extends ImageTextBaseBinding  {

    /**
     * Slot 1 is the title, slot 2 the QR image and slot 3 the logo. The constructor reads slot 0
     * as the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.tv_title, 1);
            viewIndexes.put(ResourceIds.iv_qr, 2);
            viewIndexes.put(ResourceIds.iv_logo, 3);
        }
    }

    public QrCodeBinding2(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count, one more than the highest index in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
    // the layout's views are mapped once and handed to the base constructor
    private QrCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 3, 2, 1: logo, QR image, then title.
        super(bindingComponent, root, (ImageView) bindings[3],
              (ImageView) bindings[2],
              (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones start value is replaced here by
        // 0x1.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
