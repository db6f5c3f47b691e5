/*
 * Binds the code scanner layout. mapBindings fills a five-slot array with the root, the scanner
 * view, the close icon, and the header and message texts. The private constructor passes them to
 * ScannerBinding in that class's parameter order, then tags the root and marks every binding
 * dirty.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;

import com.budiyev.android.codescanner.CodeScannerView;

import app.resources2.ResourceIds;

public final class ScannerBinding2 extends ScannerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.scanner_view, 1);
        sViewsWithIds.put(ResourceIds.iv_close, 2);
        sViewsWithIds.put(ResourceIds.tv_header, 3);
        sViewsWithIds.put(ResourceIds.tv_message, 4);
    }

    /**
     * The -1 never survives construction, because invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ScannerBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ScannerBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 goes first because the superclass takes the close icon before the scanner view.
        super(component, root,
                (ImageView) bindings[2],         // iv_close
                (CodeScannerView) bindings[1],    // scanner_view
                (TextView) bindings[3],           // tv_header
                (TextView) bindings[4]            // tv_message
        );

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag; setRootTag then associates this binding with the
        // root view.
        constraintLayout.setTag(null);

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
        // Schedules executeBindings, which clears the flag without changing any view.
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
