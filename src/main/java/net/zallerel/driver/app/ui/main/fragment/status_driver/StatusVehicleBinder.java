/*
 * Binds each vehicle info state into the status fragment's binding. All labels and values are set
 * first, then the frame background is loaded from a drawable resource. Finally isEnoughCondition
 * splits the views into two groups that are never visible together. The empty view, error text and
 * warning icon show only when the condition fails, while the six title and value texts show only
 * when it holds. Updates are skipped while the binding field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.ui.binding3.StatusFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusVehicleBinder extends Lambda implements Function1 {
    public final StatusFragment fragment;

    public StatusVehicleBinder(StatusFragment statusFragment) {
        super(1);
        this.fragment = statusFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusViewModel.VehicleInfo vehicleInfo = (StatusViewModel.VehicleInfo) obj;
        StatusFragmentBinding statusFragmentBinding = this.fragment.binding;
        if (statusFragmentBinding != null) {
            Intrinsics.checkNotNull(vehicleInfo);
            statusFragmentBinding.vehicleTitleText.setText(vehicleInfo.title);
            TextView textView = statusFragmentBinding.valueVehicleText;
            textView.setText(vehicleInfo.valueVehicle);
            TextView textView2 = statusFragmentBinding.titleVehicleText;
            textView2.setText(vehicleInfo.titleVehicle);
            TextView textView3 = statusFragmentBinding.valueModelVehicleText;
            textView3.setText(vehicleInfo.valueModelVehicle);
            TextView textView4 = statusFragmentBinding.titleNumberVehicleText;
            textView4.setText(vehicleInfo.titleNumberVehicle);
            TextView textView5 = statusFragmentBinding.valueNumberVehicleText;
            textView5.setText(vehicleInfo.valueNumberVehicle);
            TextView textView6 = statusFragmentBinding.titleModelVehicleText;
            textView6.setText(vehicleInfo.titleModelVehicle);
            TextView textView7 = statusFragmentBinding.errVehicleText;
            // The error text is set even when it will be hidden, so it is ready if the condition
            // later fails.
            textView7.setText(vehicleInfo.errVehicle);
            View view = statusFragmentBinding.frameInfoDriver;
            Intrinsics.checkNotNullExpressionValue(view, "frameInfoDriver");
            // requireContext throws if the fragment has no context at this point, so this binder
            // must only receive updates while the fragment is attached.
            view.setBackground(androidx.core.content.ContextCompat.getDrawable(this.fragment.requireContext(), vehicleInfo.bgImage));
            View view2 = statusFragmentBinding.emptyView;
            Intrinsics.checkNotNullExpressionValue(view2, "emptyView");
            boolean z = vehicleInfo.isEnoughCondition();
            view2.setVisibility(z ? 8 : 0);
            textView7.setVisibility(z ? 8 : 0);
            View view3 = statusFragmentBinding.warningVehicleIcon;
            Intrinsics.checkNotNullExpressionValue(view3, "icWarningVehicle");
            view3.setVisibility(z ? 8 : 0);
            // The mapping is inverted here: z true gives 0 (View.VISIBLE), while the warning group
            // above got 8 (View.GONE).
            textView2.setVisibility(z ? 0 : 8);
            textView.setVisibility(z ? 0 : 8);
            textView6.setVisibility(z ? 0 : 8);
            textView3.setVisibility(z ? 0 : 8);
            textView4.setVisibility(z ? 0 : 8);
            textView5.setVisibility(z ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
