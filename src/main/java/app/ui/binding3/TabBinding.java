/*
 * Binds the tabbed screen from a root view. The public constructor collects four view slots with
 * mapBindings. The private constructor wraps the header include, passes the tab layout and pager
 * to the base, tags the root and marks the binding dirty through invalidateAll. With no variables
 * or observed fields, a rebind only resets the dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ResourceIds;

import com.google.android.material.tabs.TabLayout;

public final class TabBinding extends TabBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * invalidateAll sets this to 1 and executeBindings sets it to 0, always under this object's
     * lock; a nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.frame_header, 1);
        sparseIntArray.put(ResourceIds.view_pager, 2);
        sparseIntArray.put(ResourceIds.tab_layout, 3);
    }

    public TabBinding(DataBindingComponent bindingComponent, View view) {
        // There are four slots: slot 0 plus the three table entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean pending = false;
            if (flags == 0) {
                pending = false;
            } else {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private TabBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The pager sits at slot 2 and the tab layout at slot 3. They are passed in swapped order
        // relative to the table to match the base constructor's tab-then-pager order.
        super(bindingComponent, view, views[1] != null ? ToolbarBinding.bind((View) views[1]) : null, (TabLayout) views[3], (ViewPager2) views[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
