package net.zallerel.driver.app.ui.main.fragment.main_nav;

import al.w_2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import java.util.Map;

import main.navigation.CameraPermissionCallback;
import main.navigation.UpdateStatusCoroutine;

import net.zallerel.driver.app.model.FaceIDConfig;
import net.zallerel.driver.base.entity.Setting;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.resources2.DrawableRes;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.ui4.AndroidUtilsKt;

public final class MainNavPermissionClickHandler extends m_2 implements l_2 {
    public final MainNavFragment this$0;
    public final FragmentActivity $it;

    public MainNavPermissionClickHandler(MainNavFragment mainNavFragment, FragmentActivity fragmentActivity) {
        super(1);
        this.this$0 = mainNavFragment;
        this.$it = fragmentActivity;
    }

    /**
     * Runs only with a non-null context. When the setting status is OFFLINE, the checks run in
     * order: notification permission, then location permissions, then face ID camera. The first
     * that applies shows its prompt instead of updating the status. Any other status goes straight
     * to the UPDATE_STATUS job.
     */
    @Override
    public final Object u(Object obj) {
        MainNavFragment mainNavFragment = this.this$0;
        Resource<Setting> settingResource = mainNavFragment.getViewModelOwner().setting.d();
        Context context = mainNavFragment.k();
        if (context != null) {
            String note = null;
            Resource.Success success;
            Setting setting;
            Setting.Status status;
            // Status is null when the setting is absent, not a success, or has no data. Null never
            // equals OFFLINE, so that case falls through to the status update.
            if (settingResource != null && (success = ApiResultUtils.successOrNull(settingResource)) != null && (setting = (Setting) success.data) != null) {
                status = setting.getStatus();
            } else {
                status = null;
            }
            Setting.Status offline = Setting.Status.OFFLINE;
            FragmentActivity activity = this.$it;
            // The notification prompt takes priority. While it applies, no location or face ID
            // check runs.
            if (status == offline && !AndroidUtilsKt.isNotificationGranted(activity)) {
                int icon = DrawableRes.ic_request_location;
                Map<String, String> titleTexts = mainNavFragment.getViewModelOwner().textMap.d();
                String title = titleTexts != null ? titleTexts.get("permission_prealert_notification_title") : null;
                // A missing text map or key becomes an empty string, and the dialog is still shown
                // with blank text.
                String titleText = title == null ? "" : title;
                Map<String, String> descriptionTexts = mainNavFragment.getViewModelOwner().textMap.d();
                String description = descriptionTexts != null ? descriptionTexts.get("permission_prealert_notification_des") : null;
                String descriptionText = description == null ? "" : description;
                Map<String, String> acceptTexts = mainNavFragment.getViewModelOwner().textMap.d();
                String acceptContent = acceptTexts != null ? acceptTexts.get("permission_prealert_btn") : null;
                String acceptText = acceptContent == null ? "" : acceptContent;
                Map<String, String> ignoreTexts = mainNavFragment.getViewModelOwner().textMap.d();
                String ignoreContent = ignoreTexts != null ? ignoreTexts.get("permission_alertpopupclose_btn") : null;
                String ignoreText = ignoreContent == null ? "" : ignoreContent;
                Map<String, String> noteTexts = mainNavFragment.getViewModelOwner().textMap.d();
                if (noteTexts != null) {
                    note = noteTexts.get("permission_prealert_note");
                }
                String noteText = note == null ? "" : note;
                // 517 is the default-argument mask of the factory
                ConfirmVerticalDialogFragment.Companion.newInstance$default(false, "KEY_REQUEST_PERMISSION_NOTIFICATION", null, icon, titleText, descriptionText, ignoreText, acceptText,
                        noteText, null, true, 517).n0(activity.V(), "KEY_REQUEST_PERMISSION_NOTIFICATION");
            } else {
                Resource.Success locationSuccess;
                Setting locationSetting;
                Setting.Status locationStatus;
                if (settingResource != null && (locationSuccess = ApiResultUtils.successOrNull(settingResource)) != null && (locationSetting = (Setting) locationSuccess.data) != null) {
                    locationStatus = locationSetting.getStatus();
                } else {
                    locationStatus = null;
                }
                // The location dialog appears when either the general permission check or the
                // location check fails.
                if (locationStatus == offline && (!AndroidUtilsKt.arePermissionsGranted(activity) || !AndroidUtilsKt.isLocationGranted(activity))) {
                    int icon = DrawableRes.ic_request_location;
                    Map<String, String> titleTexts = mainNavFragment.getViewModelOwner().textMap.d();
                    String title = titleTexts != null ? titleTexts.get("permission_popup_location_title") : null;
                    String titleText = title == null ? "" : title;
                    Map<String, String> descriptionTexts = mainNavFragment.getViewModelOwner().textMap.d();
                    String description = descriptionTexts != null ? descriptionTexts.get("permission_popup_location_des") : null;
                    String descriptionText = description == null ? "" : description;
                    Map<String, String> acceptTexts = mainNavFragment.getViewModelOwner().textMap.d();
                    String acceptContent = acceptTexts != null ? acceptTexts.get("permission_popup_location_accept_btn") : null;
                    String acceptText = acceptContent == null ? "" : acceptContent;
                    Map<String, String> ignoreTexts = mainNavFragment.getViewModelOwner().textMap.d();
                    String ignoreContent = ignoreTexts != null ? ignoreTexts.get("permission_popup_location_ignore_btn") : null;
                    String ignoreText = ignoreContent == null ? "" : ignoreContent;
                    Map<String, String> noteTexts = mainNavFragment.getViewModelOwner().textMap.d();
                    if (noteTexts != null) {
                        // Reads the same note key as the notification dialog.
                        note = noteTexts.get("permission_prealert_note");
                    }
                    String noteText = note == null ? "" : note;
                    ConfirmVerticalDialogFragment.Companion.newInstance$default(false, "KEY_REQUEST_PERMISSION_LOCATION", null, icon, titleText, descriptionText, ignoreText, acceptText,
                            noteText, null, true, 517).n0(activity.V(), "KEY_REQUEST_PERMISSION_LOCATION");
                } else {
                    Resource.Success faceIdSuccess;
                    Setting faceIdSetting;
                    Setting.Status faceIdStatus;
                    if (settingResource != null && (faceIdSuccess = ApiResultUtils.successOrNull(settingResource)) != null && (faceIdSetting = (Setting) faceIdSuccess.data) != null) {
                        faceIdStatus = faceIdSetting.getStatus();
                    } else {
                        faceIdStatus = null;
                    }
                    // The face ID path needs an enabled face ID state and a remoteFaceId that is
                    // exactly TRUE. A null or failed config counts as false.
                    if (faceIdStatus == offline) {
                        MainFaceIdViewModel.FaceIdState faceIdState = (MainFaceIdViewModel.FaceIdState) ((MainFaceIdViewModel) mainNavFragment.faceIdViewModel.getValue()).state
                                .d();
                        if (faceIdState != null && faceIdState.enabled) {
                            Resource<FaceIDConfig> faceIdConfigResource = mainNavFragment.getViewModelOwner().faceIdConfig.d();
                            Resource.Success configSuccess;
                            FaceIDConfig faceIDConfig;
                            boolean remoteFaceId;
                            if (faceIdConfigResource != null && (configSuccess = ApiResultUtils.successOrNull(faceIdConfigResource)) != null && (faceIDConfig = (FaceIDConfig) configSuccess.data) != null) {
                                remoteFaceId = k_2.b(faceIDConfig.remoteFaceId, Boolean.TRUE);
                            } else {
                                remoteFaceId = false;
                            }
                            if (remoteFaceId) {
                                // Asks for the camera permission and returns, which skips the
                                // status update. The context must be a dk.g_2, or the cast throws.
                                uk.c_2.j(mainNavFragment.Y()).b("android.permission.CAMERA").e(new CameraPermissionCallback((dk.g_2) context, mainNavFragment));
                                return w_2.a;
                            }
                        }
                    }
                    // Reached when the driver is offline with every permission granted and no face
                    // ID step, or when the status is anything other than OFFLINE.
                    MainNavViewModel viewModelOwner = mainNavFragment.getViewModelOwner();
                    viewModelOwner.launchJob("UPDATE_STATUS", new UpdateStatusCoroutine(viewModelOwner, null));
                }
            }
        }
        return w_2.a;
    }
}
