/*
 * Concrete data binding for the avatar dialog layout. It has no variables or observed fields, so
 * its only work is keeping a dirty flag that invalidateAll raises and executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources2.ResourceIds;

public final class AvatarDialogBinding extends AbstractFrameBinding {

    /**
     * Maps the frame_content, iv_avatar and iv_close ids to binding slots 1 to 3.
     */
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.frame_content, 1);
        sViewIds.put(ResourceIds.iv_avatar, 2);
        sViewIds.put(ResourceIds.iv_close, 3);
    }

    public AvatarDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable LinearLayout frameLayout, @Nullable ImageView avatarView, @Nullable ImageView closeView) {
        super(bindingComponent, root, frameLayout, avatarView, closeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running the bindings just marks them done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the library to schedule a rebind, which ends in executeBindings clearing the flag.
        // hasPendingBindings stays true until then.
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
