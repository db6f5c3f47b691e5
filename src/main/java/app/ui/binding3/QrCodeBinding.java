/*
 * Binds a QR code layout with a header include, a title, the QR image and a logo. mapBindings
 * fills a five-slot array. The private constructor turns the header slot into a ToolbarBinding,
 * hands the views to IconTextBinding, then tags the root and marks the binding dirty.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class QrCodeBinding extends IconTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.frame_header, 1);
        sViewsWithIds.put(ResourceIds.tv_title, 2);
        sViewsWithIds.put(ResourceIds.iv_qr, 3);
        sViewsWithIds.put(ResourceIds.iv_logo, 4);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. A fresh instance therefore
     * reports pending bindings until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public QrCodeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private QrCodeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order: slot 4 (iv_logo) is passed
        // before slot 3 (iv_qr), and slot 2 is the title.
        super(
                component,
                root,
                bindings[1] != null
                        ? ToolbarBinding.bind((View) bindings[1])
                        : null,
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[2]
        );

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag attaches this binding to the root.
        linearLayout.setTag(null);

        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binder, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
