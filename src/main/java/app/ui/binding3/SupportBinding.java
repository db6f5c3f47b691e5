/*
 * Concrete binding for the support screen. The constructor forwards a Flow, a header binding, the
 * root layout, an icon, a list and a text to the parent unchanged. The class keeps a dirty flag
 * that invalidateAll sets and executeBindings clears. No variables or observed fields exist, so
 * rebinding sets no view content.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;

public final class SupportBinding extends FlowHeaderBaseBinding {
    /**
     * Five view ids mapped to slots 1 to 5.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.frame_header, 1);
        VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 2);
        VIEWS_WITH_IDS.put(ResourceIds.flow_support, 3);
        VIEWS_WITH_IDS.put(ResourceIds.iv_support, 4);
        VIEWS_WITH_IDS.put(ResourceIds.tv_support, 5);
    }

    /**
     * _bindingComponentId is the RecyclerView here, and _infoId is the included header binding.
     */
    public SupportBinding(DataBindingComponent bindingComponent, View root, Flow flowTagId, ToolbarBinding _infoId, ConstraintLayout rootId, ImageView ivSupportId, RecyclerView _bindingComponentId, TextView tvSupportId) {
        super(bindingComponent, root, flowTagId, _infoId, rootId, ivSupportId, _bindingComponentId, tvSupportId);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // False means a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; false tells the caller the id isn't used.
        return false;
    }
}
