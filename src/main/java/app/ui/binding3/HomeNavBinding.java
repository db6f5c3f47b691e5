/*
 * Binds the home screen layout, which holds a navigation host fragment container and an anchor
 * view. The public constructor has ViewDataBinding.mapBindings collect the tagged views into a
 * three-slot array. The private constructor then picks out the anchor for NavHostBaseBinding,
 * clears the root layout's tag, tags the root with this binding and marks all bindings dirty.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.ResourceIds;

public final class HomeNavBinding extends NavHostBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.nav_host_home_fragment, 1);
        sViewsWithIds.put(ResourceIds.v_anchor, 2);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1 before the instance
     * is returned.
     */
    public long dirtyFlags = -1L;

    public HomeNavBinding(DataBindingComponent component, View root) {
        // Three slots: slot 0 holds the root ConstraintLayout, and slots 1 and 2 hold the ids
        // listed in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private HomeNavBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 is the view registered under v_anchor.
        super(component, root, (View) bindings[2]);
        FragmentContainerView navHostHomeFragment = (FragmentContainerView) bindings[1];

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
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
