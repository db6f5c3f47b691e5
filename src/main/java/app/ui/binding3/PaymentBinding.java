/*
 * Builds the payment screen binding straight from an inflated root. The public constructor first
 * runs mapViews, which collects the views by slot from mapBindings and binds each included layout.
 * It then hands the resulting array to a private constructor that casts each entry back to its
 * type for the parent. After the parent stores them, the constructor clears two view tags,
 * attaches the binding to the root and marks everything for a rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;
import vision.internal.CheckBoxBinding;

public final class PaymentBinding extends AbstractPaymentBinding {
    /**
     * Nine ids mapped to slots 2 through 10; slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.frame_header, 2);
        VIEWS_WITH_IDS.put(ResourceIds.frame_layout_payment_method, 3);
        VIEWS_WITH_IDS.put(ResourceIds.frame_cash_to_collect, 4);
        VIEWS_WITH_IDS.put(ResourceIds.frame_check_box, 5);
        VIEWS_WITH_IDS.put(ResourceIds.frame_action, 6);
        VIEWS_WITH_IDS.put(ResourceIds.recycler_view, 7);
        VIEWS_WITH_IDS.put(ResourceIds.frame_go_down, 8);
        VIEWS_WITH_IDS.put(ResourceIds.tv_go_down, 9);
        VIEWS_WITH_IDS.put(ResourceIds.tv_change_payment_method, 10);
    }

    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        // mapViews is static because it runs inside this(...), before any instance state exists.
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        var contentId = 1;

        // The array has 11 slots, 0 to 10; a slot stays null when its view isn't found in the
        // layout.
        final var bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS);
        final var frameActionId = bindings[6];
        // Slot 6 holds the frame_action view, which is bound as an AcceptProgressBinding include;
        // if the view is missing, the include is null.
        final var _infoId = (frameActionId != null) ? AcceptProgressBinding.bind((View) frameActionId) : null;
        final var frameCashToCollectId = (bindings[4] != null) ? ItemKeyValueBinding.bind((View) bindings[4]) : null;
        final var frameCheckBoxId = ((View) bindings[5]);
        // The included check box layout is bound here; a missing child view fails with its resource name
        CheckBoxBinding checkBoxId = null;
        if (frameCheckBoxId != null) {
            int checkBoxViewId = ResourceIds.iv_check_box;
            final var checkBoxIcon = (ImageView) ViewBindings.findChildViewById(frameCheckBoxId, checkBoxViewId);
            TextView checkBoxText = null;
            if (checkBoxIcon != null) {
                checkBoxViewId = ResourceIds.tv_check_box;
                checkBoxText = (TextView) ViewBindings.findChildViewById(frameCheckBoxId, checkBoxViewId);
            }
            // Trace: if iv_check_box is missing, checkBoxText stays null and the message names
            // iv_check_box; if only tv_check_box is missing, the message names that id instead.
            if (checkBoxText == null) {
                String resourceName = frameCheckBoxId.getResources().getResourceName(checkBoxViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            checkBoxId = new CheckBoxBinding();
            // The included root must be a LinearLayout, or this cast throws.
            checkBoxId.rootLayout = (LinearLayout) frameCheckBoxId;
            checkBoxId.checkBoxIcon = checkBoxIcon;
            checkBoxId.checkBoxText = checkBoxText;
        }
        final var frameGoDownId = ((LinearLayout) bindings[8]);
        final var headerId = (bindings[2] != null) ? ToolbarBinding.bind((View) bindings[2]) : null;
        // ItemTwoTextBinding.bind throws if tv_key or tv_value is missing under the slot 3 view.
        final var frameLayoutPaymentMethodId = (bindings[3] != null) ? ItemTwoTextBinding.bind((View) bindings[3]) : null;
        final var recyclerView = ((RecyclerView) bindings[7]);
        final var tvChangePaymentMethodId = ((TextView) bindings[10]);
        final var tvGoDownId = ((TextView) bindings[9]);
        // Slot 1 has no id in VIEWS_WITH_IDS, so mapBindings fills it by other means.
        final var contentLayout = ((LinearLayout) bindings[contentId]);

        // Entry order must match the casts in the private constructor: indexes 0 to 9 follow the
        // parent's parameters, and index 10 carries slot 0.
        return new Object[]{_infoId, contentLayout, frameCashToCollectId, checkBoxId, frameGoDownId, headerId, frameLayoutPaymentMethodId, recyclerView, tvChangePaymentMethodId, tvGoDownId, bindings[0]};
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AcceptProgressBinding) views[0], (LinearLayout) views[1], (ItemKeyValueBinding) views[2], (CheckBoxBinding) views[3], (LinearLayout) views[4], (ToolbarBinding) views[5], (ItemTwoTextBinding) views[6], (RecyclerView) views[7], (TextView) views[8], (TextView) views[9]);
        // All bits are set here; invalidateAll below then replaces them with 1 and schedules the
        // first executeBindings.
        this.dirtyFlags = -1;

        ((LinearLayout) views[1]).setTag(null);
        ((LinearLayout) views[10]).setTag(null);

        // Runs after the tags on the content layout and the slot 0 view are cleared; it ties this
        // binding to root so the binding can be found from that view.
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
}
