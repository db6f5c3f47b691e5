/*
 * Builds the tabbed-screen binding from its root view. The public constructor maps the tree into
 * four slots through viewIndexes. The private one wraps the header slot in a toolbar binding and
 * passes the tab layout and pager to the base. No data is bound; the constructor leaves
 * mDirtyFlags at 0x1 with a rebind requested, and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ResourceIds;

public final class TabsBinding extends TabsBaseBinding  {

    /**
     * Slot 1 is the header frame, slot 2 the pager and slot 3 the tab layout. The constructor
     * reads slot 0 as the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        {
            viewIndexes.put(ResourceIds.frame_header, 1);
            viewIndexes.put(ResourceIds.view_pager, 2);
            viewIndexes.put(ResourceIds.tab_layout, 3);
        }
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }
    // the layout's views are mapped once and handed to the base constructor
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An empty header slot gives a null header instead of a bind call on null. The slots are
        // passed as 1, 3, 2 to match the base's header, tab layout, pager order.
        super(bindingComponent, root, (bindings[1] != null) ? app.ui.binding3.ToolbarBinding.bind((View) bindings[1]) : null,
              (TabLayout) bindings[3],
              (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
