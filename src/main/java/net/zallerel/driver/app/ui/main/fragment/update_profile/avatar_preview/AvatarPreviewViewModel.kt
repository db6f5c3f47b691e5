/*
 * Holds the state behind the avatar preview: the image path with its camera flag, the upload
 * result, and the title and button texts derived from these and textMap. The fragment writes the
 * path through setPath and observes every LiveData here. uploadResult both reaches the fragment
 * for navigation or errors and feeds the loading flag in buttonInfo.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview

import androidx.lifecycle.MutableLiveData
import app.media.MediaRepositoryHolder
import net.zallerel.driver.base.entity.SupplierDocument
import app.core.queue.Resource
import app.usecase.AccountRepositoryHolder
import app.usecase.UpdateSupplierUseCase
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import app.base.viewmodel.BaseViewModel

class AvatarPreviewViewModel(
    val uploadMediaUseCase: MediaRepositoryHolder,
    val getUserProfileAsyncUseCase: AccountRepositoryHolder,
    val updateSupplierDocumentUseCase: UpdateSupplierUseCase,
) : BaseViewModel() {

    /**
     * first is the camera flag and second the file path, in the order setPath builds the pair.
     */
    val pathLiveData = MutableLiveData<Pair<Boolean, String>>()
    /** The same LiveData, as the upload coroutine names it. */
    val localLiveData get() = pathLiveData
    val titleInfo = mergeLiveData<String>(pathLiveData, textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        return@mergeLiveData
    }
    val uploadResult = MutableLiveData<Resource<SupplierDocument>>()
    /**
     * Texts come from textMap keys, and a missing key gives an empty string; nothing is set while
     * textMap has no value, and isLoading is true only for a Resource.Loading result.
     */
    val buttonInfo = mergeLiveDataVariant<ButtonInfo>(uploadResult, textMap) {
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        setIfNotEqual(
            ButtonInfo(
                rejectText = textMap["updatedocument_retake_btn"].orEmpty(),
                createText = textMap["updatedocument_use_btn"].orEmpty(),
                isLoading = uploadResult.value is Resource.Loading,
            )
        )
    }

    fun setPath(path: String, isFromCamera: Boolean) {
        // LiveData.value must be set on the main thread, as it is when the fragment calls this
        // from setupViews.
        pathLiveData.value = isFromCamera to path
    }

    data class ButtonInfo(
        val rejectText: String?,
        val createText: String?,
        val isLoading: Boolean,
    )
}
