/*
 * Coroutine body that derives the supplier document banner info for the main navigation view model
 * and writes it into the mediator live data it receives. It needs four inputs: the text map plus
 * successful face ID config, supplier document and avatar config resources. If any is missing, it
 * returns without touching the mediator. From these inputs it decides between an avatar-update
 * prompt and a face ID enrollment prompt, and builds a SupplierDocumentInfo holding the message,
 * button text, action and whether either prompt applies.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav;

import kotlin.ResultKt;
import kotlin.Unit;

import android.os.Build;

import androidx.lifecycle.MediatorLiveData;

import java.util.Map;

import net.zallerel.driver.app.model.FaceIDConfig;
import net.zallerel.driver.app.model.UpdateAvatarConfig;
import net.zallerel.driver.base.entity.SupplierDocument;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.ui4.JsonHelpers;
import app.ui4.LiveDataExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel$supplierDocumentInfo$1", f = "MainNavViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainNavSupplierDocumentInfoCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MainNavViewModel this$0;

    public MainNavSupplierDocumentInfoCollector(MainNavViewModel mainNavViewModel, kotlin.coroutines.Continuation<? super MainNavSupplierDocumentInfoCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = mainNavViewModel;
    }

    // Each invoke makes a fresh instance bound to the given mediator and runs it at once; the body
    // has no suspension points, so it finishes within this call.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediatorLiveData scope = (MediatorLiveData) obj;
        return ((MainNavSupplierDocumentInfoCollector) create(scope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MainNavSupplierDocumentInfoCollector mainNavSupplierDocumentInfoCollector = new MainNavSupplierDocumentInfoCollector(this.this$0, continuation);
        // The mediator is kept in L$0 so that invokeSuspend can read it back as its target.
        mainNavSupplierDocumentInfoCollector.L$0 = obj;
        return mainNavSupplierDocumentInfoCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value it resumes with carries a failure.
        ResultKt.throwOnFailure(obj);
        MediatorLiveData scope = (MediatorLiveData) this.L$0;
        MainNavViewModel mainNavViewModel = this.this$0;
        Map<String, String> texts = mainNavViewModel.getTextMap().getValue();
        // Because of these early returns, an older mediator value stays in place until a later run
        // finds every input present.
        if (texts == null) {
            return Unit.INSTANCE;
        }
        Resource<FaceIDConfig> faceIdResource = mainNavViewModel.faceIdConfig.getValue();
        Resource.Success faceIdSuccess = faceIdResource != null ? ApiResultUtils.successOrNull(faceIdResource) : null;
        if (faceIdSuccess == null || faceIdSuccess.data == null) {
            return Unit.INSTANCE;
        }
        FaceIDConfig faceIDConfig = (FaceIDConfig) faceIdSuccess.data;
        Resource<SupplierDocument> documentResource = mainNavViewModel.supplierDocument.getValue();
        Resource.Success documentSuccess = documentResource != null ? ApiResultUtils.successOrNull(documentResource) : null;
        if (documentSuccess == null || documentSuccess.data == null) {
            return Unit.INSTANCE;
        }
        SupplierDocument supplierDocument = (SupplierDocument) documentSuccess.data;
        Resource<UpdateAvatarConfig> avatarConfigResource = mainNavViewModel.updateAvatarConfig.getValue();
        Resource.Success avatarConfigSuccess = avatarConfigResource != null ? ApiResultUtils.successOrNull(avatarConfigResource) : null;
        if (avatarConfigSuccess == null || avatarConfigSuccess.data == null) {
            return Unit.INSTANCE;
        }
        UpdateAvatarConfig updateAvatarConfig = (UpdateAvatarConfig) avatarConfigSuccess.data;
        // A null remote face ID flag counts as false.
        boolean remoteFaceId = JsonHelpers.booleanOrDefault(faceIDConfig.remoteFaceId, false);
        SupplierDocument.Avatar avatar = supplierDocument.avatar;
        boolean showEnrollment;
        // Enrollment needs all of the following: remote face ID on, face ID available (null counts
        // as false), API level 26 or higher, and an avatar status value of exactly SUCCESS. For
        // example, remote on, available true, API 29 and status FAILED gives false.
        if (remoteFaceId && JsonHelpers.booleanOrDefault((Boolean) mainNavViewModel.faceIdAvailable.getValue(), false) && Build.VERSION.SDK_INT >= 26) {
            SupplierDocument.Status status;
            String statusValue;
            if (avatar != null && (status = (SupplierDocument.Status) avatar.getStatus()) != null) {
                statusValue = status.value;
            } else {
                statusValue = null;
            }
            showEnrollment = Intrinsics.areEqual(statusValue, "SUCCESS");
        } else {
            showEnrollment = false;
        }
        boolean showUpdateAvatar;
        if (updateAvatarConfig.enableProfileAvatar) {
            SupplierDocument.Status needCheck = SupplierDocument.Status.NEED_CHECK;
            // When the feature is on, the update prompt shows for an avatar status string of null,
            // empty or FAILED, and a missing avatar also gives null. For example, status SUCCESS
            // gives false, while a missing avatar gives true.
            showUpdateAvatar = kotlin.collections.CollectionsKt.listOf(new String[]{null, "", "FAILED"}).contains(avatar != null ? avatar.getStatusStr() : null);
        } else {
            showUpdateAvatar = false;
        }
        // The avatar update prompt takes precedence over face ID enrollment
        String message;
        // For example, when both flags are true, the message and button come from the
        // avatar-update keys and the action is UPDATE_AVATAR.
        if (showUpdateAvatar) {
            message = texts.get("updatedocument_avatar_alert");
        } else if (showEnrollment) {
            message = texts.get("faceid_enrollment_alert");
        } else {
            message = "";
        }
        String buttonText;
        if (showUpdateAvatar) {
            buttonText = texts.get("updatedocument_alertupdate_btn");
        } else if (showEnrollment) {
            buttonText = texts.get("faceid_enrollment_btn");
        } else {
            buttonText = "";
        }
        // Missing text entries become empty strings. The action is ENROL whenever the update
        // prompt is off, even when enrollment is also off; in that case the last flag is false.
        LiveDataExtensionsKt.setIfNotEqual(scope, new MainNavViewModel.SupplierDocumentInfo(message == null ? "" : message, buttonText != null ? buttonText : "",
                showUpdateAvatar ? MainNavViewModel.SupplierDocumentInfo.Action.UPDATE_AVATAR : MainNavViewModel.SupplierDocumentInfo.Action.ENROL,
                showUpdateAvatar || showEnrollment));
        return Unit.INSTANCE;
    }
}
