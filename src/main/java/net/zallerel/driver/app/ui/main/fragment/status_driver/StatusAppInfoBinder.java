/*
 * Binds each permission info state into the status fragment's binding: titles, permission and
 * battery labels, a background resource and a location-settings button. A single isEnoughCondition
 * flag decides the warning views. When the condition is met, the warning icon, error text and
 * location button are hidden; otherwise they are shown. Updates are skipped while the binding
 * field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.ui.binding3.StatusFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusAppInfoBinder extends Lambda implements Function1 {
    public final StatusFragment fragment;

    public StatusAppInfoBinder(StatusFragment statusFragment) {
        super(1);
        this.fragment = statusFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusViewModel.PermissionInfo permissionInfo = (StatusViewModel.PermissionInfo) obj;
        StatusFragmentBinding statusFragmentBinding = this.fragment.binding;
        if (statusFragmentBinding != null) {
            // Throws if the emitted info is null, so a null state fails here rather than at the
            // first field access.
            Intrinsics.checkNotNull(permissionInfo);
            statusFragmentBinding.appInfoTitleText.setText(permissionInfo.title);
            View view = statusFragmentBinding.warningAppInfoIcon;
            Intrinsics.checkNotNullExpressionValue(view, "icWarningInfoApp");
            boolean z = permissionInfo.isEnoughCondition();
            int i = 8;
            int i2 = 0;
            // 8 and 0 are View.GONE and View.VISIBLE; for example, z true gives 8, which hides the
            // icon.
            view.setVisibility(z ? 8 : 0);
            TextView textView = statusFragmentBinding.appInfoErrorText;
            textView.setText(permissionInfo.error);
            textView.setVisibility(z ? 8 : 0);
            statusFragmentBinding.lblPermissionText.setText(permissionInfo.lblPermission);
            statusFragmentBinding.lblStatusPermissionText.setText(permissionInfo.lblStatusPermission);
            statusFragmentBinding.valueStatusPermissionText.setText(permissionInfo.valueStatusPermission);
            statusFragmentBinding.valuePermissionText.setText(permissionInfo.valuePermission);
            statusFragmentBinding.batteryTitleText.setText(permissionInfo.batteryTitle);
            statusFragmentBinding.batteryValueText.setText(permissionInfo.batteryValue);
            statusFragmentBinding.appInfoBackground.setBackgroundResource(permissionInfo.bgImage);
            TextView textView2 = statusFragmentBinding.btnLocationSettingText;
            textView2.setText(permissionInfo.btnLocationSetting);
            // i2 starts at 0 (visible) and becomes i, which is 8 (gone), only when z is true,
            // matching the other warning views.
            if (z) {
                i2 = i;
            }
            textView2.setVisibility(i2);
        }
        return Unit.INSTANCE;
    }
}
