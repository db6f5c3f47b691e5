/*
 * Data binding for a screen with a header, an action area and an avatar image. The three parts
 * arrive as a LoadingBinding, a ToolbarBinding and an ImageView and go straight to the base class.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class FrameAvatarBinding extends PagerBaseBinding  {

    /**
     * frame_header, frame_action and iv_avatar in slots 1 to 3.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.frame_header, 1);
        sViewIds.put(ResourceIds.frame_action, 2);
        sViewIds.put(ResourceIds.iv_avatar, 3);
    }

    public FrameAvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable LoadingBinding buttonBack, @Nullable ToolbarBinding buttonMain, @Nullable ImageView buttonSubmit) {
        // Any of the three may be null, as the annotations allow, and the base class receives them
        // as given.
        super(bindingComponent, root, buttonBack, buttonMain,  buttonSubmit);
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
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
