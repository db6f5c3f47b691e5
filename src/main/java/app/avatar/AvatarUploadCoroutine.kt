/*
 * Uploads the avatar image picked on the preview screen, then saves the returned URL as the
 * supplier's avatar. Progress goes to uploadResult as Loading, then the update result or an Error.
 * A missing image path or profile ends the call without posting anything.
 */
package app.avatar

import app.support.await
import app.usecase.UpdateSupplierUseCase
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel
import net.zallerel.driver.base.entity.UpdateSupplierParam
import app.request.NetworkUtils
import app.core.queue.Resource
import app.core.queue.asSuccess
import kotlin.coroutines.cancellation.CancellationException

suspend fun AvatarPreviewViewModel.uploadAvatar() {
    // The image path is the second element of the local pair; with no path the call returns before
    // anything is posted.
    val path = localLiveData.value?.second ?: return

    // The profile is awaited once; if it is not a success, the call returns before Loading, so
    // observers see no change.
    val account = getUserProfileAsyncUseCase
        .repository
        .observeUserProfile()
        .await()
        .asSuccess()
        ?.data ?: return

    uploadResult.postValue(Resource.Loading)

    // runCatching also catches cancellation, so onFailure rethrows CancellationException to let
    // the coroutine stop instead of posting an error.
    runCatching {
        // Files go under a folder for each user; for example, userId 42 gives "driver/42".
        val uploadedUrl = uploadMediaUseCase.repository.upload(
            imagePath = path,
            modelId = account.userId.toString(),
            folderName = "driver/${account.userId}",
            shouldResize = false,
            requiresAuth = true,
            maxsize = 800
        )

        val result = updateSupplierDocumentUseCase.execute(
            UpdateSupplierUseCase.Param(
                supplier = UpdateSupplierParam(
                    avatarPhotoUrl = uploadedUrl
                )
            )
        )

        uploadResult.postValue(result)
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        uploadResult.postValue(Resource.Error(
            NetworkUtils.unwrapError(throwable)
        ))
    }
}
