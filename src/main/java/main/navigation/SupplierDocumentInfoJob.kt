package main.navigation

import android.os.Build
import androidx.lifecycle.LiveDataScope
import app.core.queue.Resource
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.SupplierDocument

/**
 * The documents banner (MainNavSupplierDocumentInfoCollector's work): asks for an avatar update when the profile
 * avatar is required and the avatar is missing or failed, else for the face enrolment when face ID is on; emits
 * nothing until the texts, the face ID config, the documents and the avatar config have all loaded.
 */
suspend fun MainNavViewModel.supplierDocumentInfo(scope: LiveDataScope<MainNavViewModel.SupplierDocumentInfo>) {
    val texts = textMap.value ?: return
    val faceIdConfig = (faceIdConfig.value as? Resource.Success)?.data ?: return
    val supplierDocument = (supplierDocument.value as? Resource.Success)?.data ?: return
    val updateAvatarConfig = (updateAvatarConfig.value as? Resource.Success)?.data ?: return
    val avatar: SupplierDocument.Avatar? = supplierDocument.avatar
    val showEnrollment = faceIdConfig.remoteFaceId == true && faceIdAvailable.value == true &&
        Build.VERSION.SDK_INT >= 26 && avatar?.status?.value == "SUCCESS"
    val showUpdateAvatar = updateAvatarConfig.enableProfileAvatar && avatar?.statusStr in listOf(null, "", "FAILED")
    val message = when {
        showUpdateAvatar -> texts["updatedocument_avatar_alert"]
        showEnrollment -> texts["faceid_enrollment_alert"]
        else -> ""
    }
    val buttonText = when {
        showUpdateAvatar -> texts["updatedocument_alertupdate_btn"]
        showEnrollment -> texts["faceid_enrollment_btn"]
        else -> ""
    }
    val info = MainNavViewModel.SupplierDocumentInfo(message ?: "", buttonText ?: "",
        if (showUpdateAvatar) MainNavViewModel.SupplierDocumentInfo.Action.UPDATE_AVATAR else MainNavViewModel.SupplierDocumentInfo.Action.ENROL,
        showUpdateAvatar || showEnrollment)
    if (scope.latestValue != info) scope.emit(info)
}
