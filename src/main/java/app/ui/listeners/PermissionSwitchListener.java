/*
 * Serves two unrelated callers through one pair of untyped fields. As a SwitchButton listener,
 * owner is a SwitchSettingAdapter and permissions is a BindingViewHolder, and each checked change
 * goes to SwitchSettingAdapter.onSwitchChanged. As a permission RequestCallback, owner is a
 * WebVehicleSafetyActivity and permissions is the requested String array. On a permission result
 * it either starts a camera capture and stores the new file's path, or shows a confirm dialog
 * built from the activity's text map.
 */
package app.ui.listeners;

import app.ui.adapter.BindingViewHolder;

import app.media.CameraCapture;

import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import net.zallerel.driver.app.ui.adapters.SwitchSettingAdapter;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;
import net.zallerel.driver.base.ui.ConfirmDialogHost;

import com.permissionx.guolindev.callback.RequestCallback;

import app.resources2.DrawableRes;

import app.ui4.AndroidUtilsKt;

public final class PermissionSwitchListener implements SwitchButton.OnCheckedChangeListener, RequestCallback {
    public final Object owner;
    public final Object permissions;

    public PermissionSwitchListener(Object owner, Object permissions) {
        this.owner = owner;
        this.permissions = permissions;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) this.permissions;
        SwitchSettingAdapter.onSwitchChanged((SwitchSettingAdapter) this.owner, bindingViewHolder, view, isChecked);
    }

    @Override
    public void onResult(boolean granted, java.util.List grantedList, java.util.List deniedList) {
        WebVehicleSafetyActivity activity = (WebVehicleSafetyActivity) this.owner;
        Map<String, String> strings = activity.getVm().getTextMap().getValue();
        // While the view model's text map has no value yet, the result is ignored entirely,
        // including the capture.
        if (strings != null) {
            // Capture goes ahead only when the library reports the request granted and a recheck
            // of the same array against the activity agrees; if either fails, the dialog is shown
            // instead.
            if (granted && AndroidUtilsKt.arePermissionsGranted((String[]) this.permissions, activity)) {
                File file = CameraCapture.launchImageCapture(activity.cameraLauncher, activity, "imageName");
                // A null file or path skips setLastMessage, so the previous message is kept.
                if (file != null) {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath != null) {
                        activity.setLastMessage(absolutePath);
                    }
                }
            } else {
                String title = strings.get("permission_alertpopupcamera_title");
                String description = strings.get("permission_alertpopupcamera_des");
                String closeText = strings.get("permission_alertpopupclose_btn");
                String settingText = strings.get("permission_alertpopupopensetting_btn");
                // Missing text entries become empty strings, so the dialog never receives null for
                // its title, description or buttons.
                ConfirmDialogHost.ConfirmDialogDefaults.showSimpleConfirm(activity, "PARAM_KEY_REQUEST_CAMERA", null, DrawableRes.img_permission_camera, title != null ? title : "", description != null ? description : "", closeText != null ? closeText : "", settingText != null ? settingText : "", 8);
            }
        }
    }
}
