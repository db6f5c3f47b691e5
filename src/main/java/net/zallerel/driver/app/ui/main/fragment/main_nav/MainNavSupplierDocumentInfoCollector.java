package net.zallerel.driver.app.ui.main.fragment.main_nav;

import al.q_2;
import al.w_2;

import android.os.Build;

import androidx.lifecycle.a0_2;

import java.util.Map;

import net.zallerel.driver.app.model.FaceIDConfig;
import net.zallerel.driver.app.model.UpdateAvatarConfig;
import net.zallerel.driver.base.entity.SupplierDocument;

import nl.p_2;

import ol.k_2;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.ui4.JsonHelpers;
import app.ui4.LiveDataExtensionsKt;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel$supplierDocumentInfo$1", f = "MainNavViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainNavSupplierDocumentInfoCollector extends gl.i_2 implements p_2 {
    public Object L$0;
    public final MainNavViewModel this$0;

    public MainNavSupplierDocumentInfoCollector(MainNavViewModel mainNavViewModel, el.d_2<? super MainNavSupplierDocumentInfoCollector> continuation) {
        super(2, (el.d_2) continuation);
        this.this$0 = mainNavViewModel;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        a0_2 scope = (a0_2) obj;
        return ((MainNavSupplierDocumentInfoCollector) b((el.d_2) obj2, scope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        MainNavSupplierDocumentInfoCollector mainNavSupplierDocumentInfoCollector = new MainNavSupplierDocumentInfoCollector(this.this$0, continuation);
        mainNavSupplierDocumentInfoCollector.L$0 = obj;
        return mainNavSupplierDocumentInfoCollector;
    }

    // Rebuilds the banner info from four sources. It returns without publishing when the text map
    // is null, or when the face ID config, supplier document or avatar config is not a success
    // with data. In that case the previous value is left as it was.
    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        a0_2 scope = (a0_2) this.L$0;
        MainNavViewModel mainNavViewModel = this.this$0;
        Map<String, String> texts = mainNavViewModel.textMap.d();
        if (texts == null) {
            return w_2.a;
        }
        Resource<FaceIDConfig> faceIdResource = mainNavViewModel.faceIdConfig.d();
        Resource.Success faceIdSuccess = faceIdResource != null ? ApiResultUtils.successOrNull(faceIdResource) : null;
        if (faceIdSuccess == null || faceIdSuccess.data == null) {
            return w_2.a;
        }
        FaceIDConfig faceIDConfig = (FaceIDConfig) faceIdSuccess.data;
        Resource<SupplierDocument> documentResource = mainNavViewModel.supplierDocument.d();
        Resource.Success documentSuccess = documentResource != null ? ApiResultUtils.successOrNull(documentResource) : null;
        if (documentSuccess == null || documentSuccess.data == null) {
            return w_2.a;
        }
        SupplierDocument supplierDocument = (SupplierDocument) documentSuccess.data;
        Resource<UpdateAvatarConfig> avatarConfigResource = mainNavViewModel.updateAvatarConfig.d();
        Resource.Success avatarConfigSuccess = avatarConfigResource != null ? ApiResultUtils.successOrNull(avatarConfigResource) : null;
        if (avatarConfigSuccess == null || avatarConfigSuccess.data == null) {
            return w_2.a;
        }
        UpdateAvatarConfig updateAvatarConfig = (UpdateAvatarConfig) avatarConfigSuccess.data;
        boolean remoteFaceId = JsonHelpers.orDefault(faceIDConfig.remoteFaceId, false);
        SupplierDocument.Avatar avatar = supplierDocument.avatar;
        boolean showEnrollment;
        // Enrollment needs all of these: remoteFaceId true, faceIdAvailable true (null counts as
        // false), SDK 26 or higher, and an avatar status value of exactly "SUCCESS". A null avatar
        // or status gives false.
        if (remoteFaceId && JsonHelpers.orDefault((Boolean) mainNavViewModel.faceIdAvailable.d(), false) && Build.VERSION.SDK_INT >= 26) {
            SupplierDocument.Status status;
            String statusValue;
            if (avatar != null && (status = (SupplierDocument.Status) avatar.statusValue.getValue()) != null) {
                statusValue = status.value;
            } else {
                statusValue = null;
            }
            showEnrollment = k_2.b(statusValue, "SUCCESS");
        } else {
            showEnrollment = false;
        }
        boolean showUpdateAvatar;
        if (updateAvatarConfig.enableProfileAvatar) {
            SupplierDocument.Status needCheck = SupplierDocument.Status.NEED_CHECK;
            // The update prompt appears when the profile avatar is enabled and avatar.status is
            // null, empty or "FAILED". A null avatar counts as a null status, so it also prompts.
            showUpdateAvatar = bl.o_2.o(new String[]{null, "", "FAILED"}).contains(avatar != null ? avatar.status : null);
        } else {
            showUpdateAvatar = false;
        }
        // The avatar update prompt takes precedence over face ID enrollment
        String message;
        if (showUpdateAvatar) {
            message = texts.get("updatedocument_avatar_alert");
        } else if (showEnrollment) {
            message = texts.get("faceid_enrollment_alert");
        } else {
            message = "";
        }
        // Button text follows the same precedence as the message.
        String buttonText;
        if (showUpdateAvatar) {
            buttonText = texts.get("updatedocument_alertupdate_btn");
        } else if (showEnrollment) {
            buttonText = texts.get("faceid_enrollment_btn");
        } else {
            buttonText = "";
        }
        // A missing text key becomes an empty string. The action is ENROL whenever the update
        // prompt is off, even when neither prompt applies. In that case the last flag is false.
        LiveDataExtensionsKt.setIfNotEqual(scope, new MainNavViewModel.SupplierDocumentInfo(message == null ? "" : message, buttonText != null ? buttonText : "",
                showUpdateAvatar ? MainNavViewModel.SupplierDocumentInfo.Action.UPDATE_AVATAR : MainNavViewModel.SupplierDocumentInfo.Action.ENROL,
                showUpdateAvatar || showEnrollment));
        return w_2.a;
    }
}
