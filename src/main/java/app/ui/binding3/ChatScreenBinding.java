/*
 * Data binding for the chat screen. The public constructor lets the library scan the inflated
 * layout into a 21-slot array, using viewIds for views found by id and binding tags for slots 0 to
 * 2. The private constructor picks the kept views from fixed slots, casts the rest only to check
 * their types, clears the binding tags, and registers itself on the root. The layout binds no
 * variables, so the rebind cycle only sets and clears a dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.resources2.ResourceIds;

public final class ChatScreenBinding extends ChatLayoutBinding {

    /**
     * Maps each layout view id to its slot in the bindings array, slots 3 to 20. Slots 0 to 2 come
     * from tags instead.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.ivBack, 3);
        viewIds.put(ResourceIds.imgUser, 4);
        viewIds.put(ResourceIds.tvUsername, 5);
        viewIds.put(ResourceIds.icCall, 6);
        viewIds.put(ResourceIds.tvDevice, 7);
        viewIds.put(ResourceIds.topDivider, 8);
        viewIds.put(ResourceIds.frameLayout, 9);
        viewIds.put(ResourceIds.rcvMessage, 10);
        viewIds.put(ResourceIds.emptyView, 11);
        viewIds.put(ResourceIds.icEmpty, 12);
        viewIds.put(ResourceIds.tvEmpty, 13);
        viewIds.put(ResourceIds.bottomDivider, 14);
        viewIds.put(ResourceIds.rcvSuggestMessage, 15);
        viewIds.put(ResourceIds.llMessage, 16);
        viewIds.put(ResourceIds.ivCamera, 17);
        viewIds.put(ResourceIds.edtMessage, 18);
        viewIds.put(ResourceIds.icSend, 19);
        viewIds.put(ResourceIds.btnClearText, 20);
    }

    /**
     * All bits set, so a pending pass is reported even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ChatScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the array size: the highest slot in viewIds is 20, and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot viewIds gives that view's id. For example, edtMessage maps to 18,
        // which becomes messageInput. Slot 1, the loading placeholder, is found by tag.
        super(bindingComponent, root, (View) bindings[14], (ImageButton) bindings[20], (EditText) bindings[18], (ConstraintLayout) bindings[11], (ImageView) bindings[6], (ImageButton) bindings[19], (ImageView) bindings[3], (ImageView) bindings[17], (RecyclerView) bindings[10], (RecyclerView) bindings[15], (ShimmerFrameLayout) bindings[1], (View) bindings[8], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[5]);
        // views that are only type-checked, not kept as fields
        FrameLayout frameLayout = (FrameLayout) bindings[9];
        AppCompatImageView emptyIcon = (AppCompatImageView) bindings[12];
        CircleImageView userImage = (CircleImageView) bindings[4];
        ConstraintLayout messageLayout = (ConstraintLayout) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 can be null, so its cast is checked only when a view was found.
        Object messageContainer = bindings[2];
        if (messageContainer != null) {
            LinearLayout linearLayout = (LinearLayout) (View) messageContainer;
        }
        loadingShimmer.setTag(null);
        // Marks the root with this binding so the library can return it when asked for the binding
        // of this view.
        setRootTag(root);
        // Schedules the first binding pass once all fields are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
            else return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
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
}
