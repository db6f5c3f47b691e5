/*
 * Lets a driver choose a photo source and upload the chosen image. screenInfo builds the camera,
 * gallery and close labels from the shared text map. getPathImage stores the picked file in
 * imagePath, and uploadImage later reads it, looks up the current user and reports progress
 * through uploadResult. messageType only changes one upload flag, so it should be set before
 * uploadImage runs.
 */
package net.zallerel.driver.app.ui.main.fragment.map_contribute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.core.queue.ApiResultUtils
import app.core.queue.Resource
import app.media.MediaRepositoryHolder
import app.request.NetworkUtils
import app.support.FlowAwait
import app.ui4.exceptionHandler as coroutineExceptionHandler
import app.ui4.mergeLiveData
import app.usecase.AccountRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OptionPhotoViewModel(
    val uploadMediaUseCase: MediaRepositoryHolder,
    val getUserProfileAsyncUseCase: AccountRepositoryHolder,
) : BaseViewModel() {

    val messageType = MutableLiveData<String>()
    val uploadResult = MutableLiveData<Resource<String>>()
    val imagePath: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()

    data class ScreenInfo(
        @JvmField
        val camera: String,
        @JvmField
        val gallery: String,
        @JvmField
        val cancel: String,
    )

    /**
     * Emits nothing until textMap has a value, and any missing key becomes an empty label rather
     * than null.
     */
    val screenInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        postValue(
            ScreenInfo(
                map["maps_contribution_option_camera"] ?: "",
                map["maps_contribution_option_photogallery"] ?: "",
                map["maps_contribution_option_close_btn"] ?: "",
            )
        )
    }

    /** A picked image's file: the upload reads it from [imagePath] (false: not taken with the camera). */
    fun getPathImage(path: String) {
        imagePath.value = false to path
    }

    fun uploadImage() = viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
        // Returns without posting anything when no image was picked, and likewise below when the
        // profile has no data, so observers never see Loading in those cases.
        val needsProcessing = imagePath.value ?: return@launch
        val imagePath = needsProcessing.second ?: return@launch

        // The profile lookup sits outside the try, so its failures reach the launch's exception
        // handler instead of becoming a Resource.Error.
        val userProfile = FlowAwait.await(getUserProfileAsyncUseCase.accountRepository.observeUserProfile())
        val finalResult = ApiResultUtils.unwrap(userProfile)?.data ?: return@launch
        val userId = finalResult.userId
        try {
            uploadResult.postValue(Resource.Loading)
            // Private chat images skip the extra processing flag
            val isNeedUpload = messageType.value != "chat_private_message"
            // postValue is needed because this runs on Dispatchers.IO. For userId 42 the file goes
            // under folder "driver/42", and a null messageType still counts as not private.
            val imageUrl = uploadMediaUseCase.mediaRepository.upload(
                imagePath,
                userId.toString(),
                "driver/${userId}",
                true,
                isNeedUpload,
                800
            )
            uploadResult.postValue(Resource.Success(imageUrl))
        } catch (e: Throwable) {
            uploadResult.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }
}
