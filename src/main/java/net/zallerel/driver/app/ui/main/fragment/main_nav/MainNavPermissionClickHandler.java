/*
 * Click handler that, while the setting status is OFFLINE, runs a chain of checks before launching
 * the UPDATE_STATUS job on the view model. It first asks for notification permission, then
 * location permission, then camera permission when face check-in is required and remote face ID is
 * on. Any other status goes straight to the status update. Each permission prompt is a vertical
 * confirm dialog whose texts come from the view model's text map, and its request key also serves
 * as the fragment tag. Every branch derives its status from the same setting snapshot read at the
 * start.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav;

import kotlin.Unit;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import java.util.Map;

import main.navigation.CameraPermissionCallback;
import main.navigation.UpdateStatusCoroutine;

import net.zallerel.driver.app.model.FaceIDConfig;
import net.zallerel.driver.base.entity.Setting;

import com.permissionx.guolindev.PermissionX;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources2.DrawableRes;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.ui4.AndroidUtilsKt;

public final class MainNavPermissionClickHandler extends Lambda implements Function1 {
    public final MainNavFragment this$0;
    public final FragmentActivity $it;

    public MainNavPermissionClickHandler(MainNavFragment mainNavFragment, FragmentActivity fragmentActivity) {
        super(1);
        this.this$0 = mainNavFragment;
        this.$it = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainNavFragment mainNavFragment = this.this$0;
        // The setting is read once; when the resource is null, successOrNull gives nothing, or the
        // data is null, the status is null. A null status never matches OFFLINE, so it skips every
        // prompt and leads to the status update.
        Resource<Setting> settingResource = mainNavFragment.getViewModelOwner().getSetting().getValue();
        Context context = mainNavFragment.getContext();
        // Without a context this click does nothing, not even the status update.
        if (context != null) {
            String note = null;
            Resource.Success success;
            Setting setting;
            Setting.Status status;
            if (settingResource != null && (success = ApiResultUtils.successOrNull(settingResource)) != null && (setting = (Setting) success.data) != null) {
                status = setting.status();
            } else {
                status = null;
            }
            Setting.Status offline = Setting.Status.OFFLINE;
            FragmentActivity activity = this.$it;
            // The notification check comes first. For example, an OFFLINE driver lacking both
            // notification and location permission sees only the notification dialog on this click
            // and the location dialog on a later one.
            if (status == offline && !AndroidUtilsKt.isNotificationGranted(activity)) {
                int icon = DrawableRes.ic_request_location;
                Map<String, String> titleTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                String title = titleTexts != null ? titleTexts.get("permission_prealert_notification_title") : null;
                // Each dialog text falls back to an empty string when the text map is not loaded
                // or lacks the key, so the factory always receives non-null strings.
                String titleText = title == null ? "" : title;
                Map<String, String> descriptionTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                String description = descriptionTexts != null ? descriptionTexts.get("permission_prealert_notification_des") : null;
                String descriptionText = description == null ? "" : description;
                Map<String, String> acceptTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                String acceptContent = acceptTexts != null ? acceptTexts.get("permission_prealert_btn") : null;
                String acceptText = acceptContent == null ? "" : acceptContent;
                Map<String, String> ignoreTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                String ignoreContent = ignoreTexts != null ? ignoreTexts.get("permission_alertpopupclose_btn") : null;
                String ignoreText = ignoreContent == null ? "" : ignoreContent;
                Map<String, String> noteTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                if (noteTexts != null) {
                    note = noteTexts.get("permission_prealert_note");
                }
                // The note shares one variable with the location branch; both branches read the
                // same pre-alert note key.
                String noteText = note == null ? "" : note;
                // 517 is the default-argument mask of the factory
                ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(true, "KEY_REQUEST_PERMISSION_NOTIFICATION", "", icon, titleText, descriptionText, ignoreText, acceptText,
                        noteText, null, true).show(activity.getSupportFragmentManager(), "KEY_REQUEST_PERMISSION_NOTIFICATION");
            } else {
                Resource.Success locationSuccess;
                Setting locationSetting;
                Setting.Status locationStatus;
                if (settingResource != null && (locationSuccess = ApiResultUtils.successOrNull(settingResource)) != null && (locationSetting = (Setting) locationSuccess.data) != null) {
                    locationStatus = locationSetting.status();
                } else {
                    locationStatus = null;
                }
                // Reached when notification permission is granted or the status is not OFFLINE.
                // This prompt uses its own title, description and button keys but the same icon
                // and note as the notification prompt.
                if (locationStatus == offline && !AndroidUtilsKt.isLocationGranted(activity)) {
                    int icon = DrawableRes.ic_request_location;
                    Map<String, String> titleTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                    String title = titleTexts != null ? titleTexts.get("permission_popup_location_title") : null;
                    String titleText = title == null ? "" : title;
                    Map<String, String> descriptionTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                    String description = descriptionTexts != null ? descriptionTexts.get("permission_popup_location_des") : null;
                    String descriptionText = description == null ? "" : description;
                    Map<String, String> acceptTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                    String acceptContent = acceptTexts != null ? acceptTexts.get("permission_popup_location_accept_btn") : null;
                    String acceptText = acceptContent == null ? "" : acceptContent;
                    Map<String, String> ignoreTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                    String ignoreContent = ignoreTexts != null ? ignoreTexts.get("permission_popup_location_ignore_btn") : null;
                    String ignoreText = ignoreContent == null ? "" : ignoreContent;
                    Map<String, String> noteTexts = mainNavFragment.getViewModelOwner().getTextMap().getValue();
                    if (noteTexts != null) {
                        note = noteTexts.get("permission_prealert_note");
                    }
                    String noteText = note == null ? "" : note;
                    ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(true, "KEY_REQUEST_PERMISSION_LOCATION", "", icon, titleText, descriptionText, ignoreText, acceptText,
                            noteText, null, true).show(activity.getSupportFragmentManager(), "KEY_REQUEST_PERMISSION_LOCATION");
                } else {
                    Resource.Success faceIdSuccess;
                    Setting faceIdSetting;
                    Setting.Status faceIdStatus;
                    if (settingResource != null && (faceIdSuccess = ApiResultUtils.successOrNull(settingResource)) != null && (faceIdSetting = (Setting) faceIdSuccess.data) != null) {
                        faceIdStatus = faceIdSetting.status();
                    } else {
                        faceIdStatus = null;
                    }
                    // Face check-in is considered only while OFFLINE; any other status falls
                    // through to the status update below.
                    if (faceIdStatus == offline) {
                        MainFaceIdViewModel.CheckInFace faceIdState = (MainFaceIdViewModel.CheckInFace) ((MainFaceIdViewModel) mainNavFragment.faceIdViewModel.getValue()).getNeedCheckInFace()
                                .getValue();
                        // A null check-in state, or one without the check-in action, also falls
                        // through to the status update.
                        if (faceIdState != null && faceIdState.getActionCheckIn()) {
                            Resource<FaceIDConfig> faceIdConfigResource = mainNavFragment.getViewModelOwner().faceIdConfig.getValue();
                            Resource.Success configSuccess;
                            FaceIDConfig faceIDConfig;
                            boolean remoteFaceId;
                            if (faceIdConfigResource != null && (configSuccess = ApiResultUtils.successOrNull(faceIdConfigResource)) != null && (faceIDConfig = (FaceIDConfig) configSuccess.data) != null) {
                                // Remote face ID counts only when the config value is exactly
                                // TRUE; a null value, a missing config or a non-success config
                                // gives false.
                                remoteFaceId = Intrinsics.areEqual(faceIDConfig.remoteFaceId, Boolean.TRUE);
                            } else {
                                remoteFaceId = false;
                            }
                            if (remoteFaceId) {
                                PermissionX.init(mainNavFragment.requireActivity()).permissions("android.permission.CAMERA").request(new CameraPermissionCallback(context, mainNavFragment));
                                // Returning here means this click does not launch the status
                                // update job; only the camera permission request runs.
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    MainNavViewModel viewModelOwner = mainNavFragment.getViewModelOwner();
                    // Reached when the status is not OFFLINE or unknown, or when it is OFFLINE
                    // with notification and location granted and no remote face check-in needed.
                    viewModelOwner.launchJob("UPDATE_STATUS", new UpdateStatusCoroutine(viewModelOwner, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
