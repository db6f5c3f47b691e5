/*
 * Concrete binding for an icon-and-text list item. It hands its three views to the parent and
 * keeps a dirty flag that a rebind clears. A static inflate method builds the binding from a fixed
 * layout resource. No variables or observed fields exist, so rebinding changes no view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import app.resources2.ResourceIds;

public final class ItemIconTextBinding extends IconTextBaseBinding {
    /**
     * Three view ids mapped to slots 1 to 3.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.icUrl, 1);
        VIEWS_WITH_IDS.put(ResourceIds.itemName, 2);
        VIEWS_WITH_IDS.put(ResourceIds.icSelected, 3);
    }

    public ItemIconTextBinding(DataBindingComponent bindingComponent, View root, ImageView _imageUrl, ImageView iconId, TextView _textId) {
        super(bindingComponent, root, _imageUrl, iconId, _textId);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The generic result of DataBindingUtil.inflate is cast to ItemIconTextBinding on return, so
     * the layout must produce this class or a ClassCastException is thrown. attachToRoot decides
     * whether the new view is added to root, and no binding component is passed.
     */
    public static ItemIconTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.resources2.LayoutRes.rv_item_otp_provider, root, attachToRoot, null);
    }
}
