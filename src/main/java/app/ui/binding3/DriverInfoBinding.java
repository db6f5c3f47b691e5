/*
 * Data binding for the driver status screen, with payment, driver, vehicle and application-info
 * sections. The public constructor asks the library to collect 39 slots, one per id in sViewIds
 * plus the root at index 0. The private constructor hands them to the base class in its parameter
 * order. After that the root tag is cleared, the binding is tied to the root and a first rebind is
 * requested. With no variables, each rebind only clears the dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIds;

public final class DriverInfoBinding extends StatusFragmentBinding  {

    /**
     * Ids for slots 1 to 38. The numbers are positions in the array mapBindings fills, so an id
     * moved here must also move in the private constructor's casts.
     */
    public static final SparseIntArray sViewIds;

    /**
     * The -1 is overwritten by invalidateAll at the end of the constructor, so once built the flag
     * is 1 until the first executeBindings.
     */
    public long mDirtyFlags = -1;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.header, 1);
        sViewIds.put(ResourceIds.frame_payment, 2);
        sViewIds.put(ResourceIds.lbl_payment, 3);
        sViewIds.put(ResourceIds.ic_warning_payment, 4);
        sViewIds.put(ResourceIds.txt_wallet_err, 5);
        sViewIds.put(ResourceIds.des_payment, 6);
        sViewIds.put(ResourceIds.amount, 7);
        sViewIds.put(ResourceIds.ic_payment, 8);
        sViewIds.put(ResourceIds.lbl_chill_payment, 9);
        sViewIds.put(ResourceIds.des_chill_payment, 10);
        sViewIds.put(ResourceIds.iv_wallet, 11);
        sViewIds.put(ResourceIds.iv_payment, 12);
        sViewIds.put(ResourceIds.frame_info_driver, 13);
        sViewIds.put(ResourceIds.gline_info_horizontal, 14);
        sViewIds.put(ResourceIds.empty_view, 15);
        sViewIds.put(ResourceIds.txt_info_err, 16);
        sViewIds.put(ResourceIds.gline_info_driver, 17);
        sViewIds.put(ResourceIds.lbl_type_vehicle, 18);
        sViewIds.put(ResourceIds.ic_warning_vehicle, 19);
        sViewIds.put(ResourceIds.lbl_vehicle, 20);
        sViewIds.put(ResourceIds.vehicle, 21);
        sViewIds.put(ResourceIds.lbl_number_vehicle, 22);
        sViewIds.put(ResourceIds.number_vehicle, 23);
        sViewIds.put(ResourceIds.lbl_model_vehicle, 24);
        sViewIds.put(ResourceIds.model_vehicle, 25);
        sViewIds.put(ResourceIds.frame_info_application, 26);
        sViewIds.put(ResourceIds.gline_info_application, 27);
        sViewIds.put(ResourceIds.lbl_info_application, 28);
        sViewIds.put(ResourceIds.ic_warning_info_app, 29);
        sViewIds.put(ResourceIds.txt_err_location, 30);
        sViewIds.put(ResourceIds.lbl_permission, 31);
        sViewIds.put(ResourceIds.permission, 32);
        sViewIds.put(ResourceIds.lbl_status_permission, 33);
        sViewIds.put(ResourceIds.status_permission, 34);
        sViewIds.put(ResourceIds.banner_info_application, 35);
        sViewIds.put(ResourceIds.tv_battery_title, 36);
        sViewIds.put(ResourceIds.tv_battery_value, 37);
        sViewIds.put(ResourceIds.iv_open_location, 38);
    }

    public DriverInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count: the 38 ids above plus index 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewIds));
    }

    private DriverInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the first is
        // slot 7 (amount), the second slot 10 (des_chill_payment) and the third slot 6
        // (des_payment). The header at slot 1 is wrapped with ToolbarBinding.bind, or passed as
        // null if mapBindings found no view there.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[6],
                (ImageView) bindings[15], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[2], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (ImageView) bindings[29], (ImageView) bindings[4], (ImageView) bindings[19], (TextView) bindings[38],
                (FrameLayout) bindings[12], (TextView) bindings[9], (TextView) bindings[28], (TextView) bindings[24],
                (TextView) bindings[22], (TextView) bindings[3], (TextView) bindings[31], (TextView) bindings[33],
                (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[23],
                (TextView) bindings[32], (TextView) bindings[34], (TextView) bindings[36], (TextView) bindings[37],
                (TextView) bindings[30], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[21]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Comes after clearing the layout tag on slot 0. Setting the root tag lets the library
        // find this binding from the root view later, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Requests the first rebind. Since there are no variables, it only resets the dirty flag.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
