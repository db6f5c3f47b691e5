/*
 * Acts on the outcome of a PermissionX request made for OptionSelectImageFragment. When the
 * request reports all granted and every permission checks as granted on the device, it does one of
 * two things, depending on takePhoto. It either starts camera capture into a new file and
 * remembers that file's path, or it opens the image picker. When permission is missing in
 * take-photo mode, it shows a confirm dialog built from the view model's localized texts. In
 * picker mode a refusal is silent. Nothing happens at all if the fragment has no context or the
 * texts map is still null.
 */
package app.optionselect.image;

import android.content.Context;

import app.media.CameraCapture;
import androidx.activity.result.ActivityResultLauncher;

import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel;

import net.zallerel.driver.base.ui.ConfirmDialogHost;


import app.resources2.DrawableRes;

import app.ui4.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements RequestCallback {
    public final OptionSelectImageFragment fragment;
    public final String[] permissions;
    /**
     * True sends a grant to the camera and a denial to the dialog; false sends a grant to the
     * image picker and ignores a denial.
     */
    public final boolean takePhoto;

    public CameraPermissionCallback(OptionSelectImageFragment optionSelectImageFragment, String[] strArr, boolean z) {
        this.fragment = optionSelectImageFragment;
        this.permissions = strArr;
        this.takePhoto = z;
    }

    @Override // permissionresult.PermissionResultListener
    public final void onResult(boolean z, java.util.List arrayList, java.util.List arrayList2) {
        OptionSelectImageFragment.Companion companion = OptionSelectImageFragment.Companion;
        OptionSelectImageFragment optionSelectImageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(optionSelectImageFragment, "this$0");
        String[] strArr = this.permissions;
        Context context = optionSelectImageFragment.getContext();
        if (context != null) {
            // The localized texts also act as a readiness gate: while the map is null the callback
            // returns without acting, even when permission was granted.
            Map<String, String> map = ((OptionSelectImageViewModel) optionSelectImageFragment.optionSelectViewModel.getValue()).localizedTexts.getValue();
            if (map != null) {
                boolean takePhoto = this.takePhoto;
                // Two checks must both pass: the request's own flag, and a fresh check of every
                // permission in strArr against the current context.
                if (z && AndroidUtilsKt.arePermissionsGranted(strArr, context)) {
                    if (takePhoto) {
                        Context requiredContext = optionSelectImageFragment.requireContext();
                        // The returned file is where the camera writes its picture. A null file or
                        // a null path leaves selectedPath as it was.
                        File file = CameraCapture.launchImageCapture(optionSelectImageFragment.takePhotoLauncher, requiredContext, "imageName");
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            if (absolutePath != null) {
                                optionSelectImageFragment.selectedPath = absolutePath;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    ActivityResultLauncher pickImageLauncher = optionSelectImageFragment.pickImageLauncher;
                    Intrinsics.checkNotNullParameter(pickImageLauncher, "<this>");
                    // The picker is filtered to any image MIME type.
                    pickImageLauncher.launch("image/*");
                    return;
                }
                if (takePhoto) {
                    int i2 = DrawableRes.img_permission_camera;
                    // Each missing text falls back to an empty string, so the dialog still opens,
                    // with blank labels, rather than failing.
                    String str = map.get("permission_alertpopupcamera_title");
                    if (str == null) {
                        str = "";
                    }
                    String str2 = str;
                    String str3 = map.get("permission_alertpopupcamera_des");
                    if (str3 == null) {
                        str3 = "";
                    }
                    String str4 = str3;
                    String str5 = map.get("permission_alertpopupclose_btn");
                    if (str5 == null) {
                        str5 = "";
                    }
                    String str6 = str5;
                    String str7 = map.get("permission_alertpopupopensetting_btn");
                    if (str7 == null) {
                        str7 = "";
                    }
                    // PARAM_KEY_REQUEST_CAMERA tags this dialog so its answer can be told apart.
                    // The four texts are passed in the order they were read: title, description,
                    // close label, open-settings label.
                    ConfirmDialogHost.ConfirmDialogDefaults.showSimpleConfirm(optionSelectImageFragment, "PARAM_KEY_REQUEST_CAMERA", null, i2, str2, str4, str6, str7, 8);
                }
            }
        }
    }
}
