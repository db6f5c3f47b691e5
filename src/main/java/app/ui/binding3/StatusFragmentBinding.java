/*
 * Declares the status page's views for the data-binding library as thirty-one final view fields
 * plus the nested toolbar binding. The class is abstract and holds no lookup or update logic. The
 * one constructor stores each argument in its field after ViewDataBinding has taken the root, and
 * nothing is checked for null here.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The driver status page (fragment_status): payment, vehicle and app-info blocks and the header. Views come in the
 * order of their ids, as DriverInfoBinding passes them.
 */
public abstract class StatusFragmentBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so the page's code reads and sets these views directly, and
     * they cannot be replaced after construction.
     */
    public final TextView paymentBalanceText;

    public final TextView topUpDescriptionText;

    public final TextView paymentDescriptionText;

    public final ImageView emptyView;

    public final ConstraintLayout appInfoBackground;

    public final ConstraintLayout frameInfoDriver;

    public final ConstraintLayout paymentFrame;

    /**
     * toolbar is the binding of an included layout, so its views are reached through it rather
     * than through fields of this class.
     */
    public final ToolbarBinding toolbar;

    public final ImageView warningAppInfoIcon;

    public final ImageView paymentWarningIcon;

    public final ImageView warningVehicleIcon;

    /**
     * btnLocationSettingText is a plain TextView; whatever a tap on it does is attached by the
     * page's code, not here.
     */
    public final TextView btnLocationSettingText;

    /**
     * ivPayment is typed as a FrameLayout, so only container methods are available on it without a
     * cast.
     */
    public final FrameLayout ivPayment;

    public final TextView topUpTitleText;

    public final TextView appInfoTitleText;

    public final TextView titleModelVehicleText;

    public final TextView titleNumberVehicleText;

    public final TextView paymentTitleText;

    public final TextView lblPermissionText;

    public final TextView lblStatusPermissionText;

    public final TextView vehicleTitleText;

    public final TextView titleVehicleText;

    public final TextView valueModelVehicleText;

    public final TextView valueNumberVehicleText;

    public final TextView valuePermissionText;

    public final TextView valueStatusPermissionText;

    public final TextView batteryTitleText;

    public final TextView batteryValueText;

    public final TextView appInfoErrorText;

    public final TextView errVehicleText;

    public final TextView paymentErrorText;

    public final TextView valueVehicleText;

    /**
     * Thirty-two view arguments follow the root, most of them TextViews, so the compiler cannot
     * catch two swapped by the caller. The order must match the field list exactly, or the page
     * shows texts in the wrong places.
     */
    public StatusFragmentBinding(DataBindingComponent bindingComponent, View root, TextView paymentBalanceText, TextView topUpDescriptionText, TextView paymentDescriptionText, ImageView emptyView, ConstraintLayout appInfoBackground, ConstraintLayout frameInfoDriver, ConstraintLayout paymentFrame, ToolbarBinding toolbar, ImageView warningAppInfoIcon, ImageView paymentWarningIcon, ImageView warningVehicleIcon, TextView btnLocationSettingText, FrameLayout ivPayment, TextView topUpTitleText, TextView appInfoTitleText, TextView titleModelVehicleText, TextView titleNumberVehicleText, TextView paymentTitleText, TextView lblPermissionText, TextView lblStatusPermissionText, TextView vehicleTitleText, TextView titleVehicleText, TextView valueModelVehicleText, TextView valueNumberVehicleText, TextView valuePermissionText, TextView valueStatusPermissionText, TextView batteryTitleText, TextView batteryValueText, TextView appInfoErrorText, TextView errVehicleText, TextView paymentErrorText, TextView valueVehicleText) {
        // The third argument is the count of observable locals the data-binding base tracks. Zero
        // means this binding watches no observable fields or variables of its own, so no change
        // listeners are registered for them.
        super(bindingComponent, root, 0);
        this.paymentBalanceText = paymentBalanceText;
        this.topUpDescriptionText = topUpDescriptionText;
        this.paymentDescriptionText = paymentDescriptionText;
        this.emptyView = emptyView;
        this.appInfoBackground = appInfoBackground;
        this.frameInfoDriver = frameInfoDriver;
        this.paymentFrame = paymentFrame;
        this.toolbar = toolbar;
        this.warningAppInfoIcon = warningAppInfoIcon;
        this.paymentWarningIcon = paymentWarningIcon;
        this.warningVehicleIcon = warningVehicleIcon;
        this.btnLocationSettingText = btnLocationSettingText;
        this.ivPayment = ivPayment;
        this.topUpTitleText = topUpTitleText;
        this.appInfoTitleText = appInfoTitleText;
        this.titleModelVehicleText = titleModelVehicleText;
        this.titleNumberVehicleText = titleNumberVehicleText;
        this.paymentTitleText = paymentTitleText;
        this.lblPermissionText = lblPermissionText;
        this.lblStatusPermissionText = lblStatusPermissionText;
        this.vehicleTitleText = vehicleTitleText;
        this.titleVehicleText = titleVehicleText;
        this.valueModelVehicleText = valueModelVehicleText;
        this.valueNumberVehicleText = valueNumberVehicleText;
        this.valuePermissionText = valuePermissionText;
        this.valueStatusPermissionText = valueStatusPermissionText;
        this.batteryTitleText = batteryTitleText;
        this.batteryValueText = batteryValueText;
        this.appInfoErrorText = appInfoErrorText;
        this.errVehicleText = errVehicleText;
        this.paymentErrorText = paymentErrorText;
        this.valueVehicleText = valueVehicleText;
    }
}
