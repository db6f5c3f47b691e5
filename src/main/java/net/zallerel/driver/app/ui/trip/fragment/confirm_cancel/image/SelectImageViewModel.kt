/*
 * Derives the state of a screen for attaching photos while cancelling: a header title, a list of
 * image-slot rows and a confirm button, each recomputed from its source LiveData through the merge
 * helpers. The type of `cancelReason` decides which sections appear (camera, gallery or both) and
 * which must hold an image before the button enables. `cameraImages` and `uploadImages` hold image
 * strings in which blank means an empty slot. `submitState` only feeds the button's loading flag,
 * and all visible text comes from `textMap` lookups that fall back to "".
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem.Kind.CAMERA
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem.Kind.GALLERY
import net.zallerel.driver.base.entity.CancelReason
import net.zallerel.driver.base.entity.CancelReason.Type.ANY_TYPE
import net.zallerel.driver.base.entity.CancelReason.Type.PHOTO
import net.zallerel.driver.base.entity.CancelReason.Type.UPLOAD
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.app.R
import strings.NameFormatter
import ui.Dimen8
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import app.ui4.setWhenActive
import app.base.viewmodel.BaseViewModel

class SelectImageViewModel : BaseViewModel() {
    val orderDetail = MutableLiveData<OrderDetail>()
    val cancelReason = MutableLiveData<CancelReason>()

    val titleInfo: MutableLiveData<String>
    val viewItems: MutableLiveData<List<Any>>
    val buttonInfo: MutableLiveData<ButtonInfo>
    /**
     * Starts as three blank entries. Blank entries are filtered out before rows are built and
     * before the button check, so an all-blank list counts as no images.
     */
    val uploadImages = MutableLiveData<ArrayList<String>>(
        arrayListOf("", "", "")
    )
    val cameraImages = MutableLiveData<ArrayList<String>>(
        arrayListOf("", "", "")
    )
    val submitState = MutableLiveData<Resource<*>>()

    /** The submit result, as the confirm-result forwarder names it. */
    val imageResult: MutableLiveData<Resource<*>> get() = submitState

    /**
     * The label and flags for the confirm button, rebuilt as a whole on every change of its
     * sources.
     */
    data class ButtonInfo(
        val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean,
    ) {
        /** The same flags under the names the button binder reads. */
        @JvmField val enabled = isEnable
        @JvmField val loading = isLoading
    }

    init {
        // Emits nothing until `textMap` holds a value, and a missing key yields an empty title.
        titleInfo = mergeLiveData(textMap) {
            val textMap = textMap.value ?: return@mergeLiveData
            setIfNotEqual(textMap.get("confirmexpress_faillpoint_header") ?: "")
        }
        // Rebuilds the whole list on any source change, but only once all four sources are
        // non-null; until then no value is set.
        viewItems = mergeLiveData(
            cancelReason,
            cameraImages,
            uploadImages,
            textMap,
        ) {
            val cancelReason = cancelReason.value ?: return@mergeLiveData
            val cameraImages = cameraImages.value ?: return@mergeLiveData
            val uploadImages = uploadImages.value ?: return@mergeLiveData
            val textMap = textMap.value ?: return@mergeLiveData

            val viewItems = mutableListOf<Any>()
            // PHOTO and ANY_TYPE get the camera section, UPLOAD and ANY_TYPE the gallery section,
            // and any other type yields an empty list. With ANY_TYPE the order is camera title,
            // camera list, upload title, gallery list, which makes four items.
            if (cancelReason.type in mutableListOf(PHOTO, ANY_TYPE)) {
                viewItems.add(
                    TitleViewItem(
                        title = textMap["confirmexpress_capturephoto_title"] ?: ""
                    )
                )
            }
            if (cancelReason.type in mutableListOf(PHOTO, ANY_TYPE)) {
                // Blanks are dropped, so rows are renumbered by position. For example, ["a", "",
                // "b"] becomes ["a", "b"], then a blank is appended, giving rows 0 and 1 with the
                // recapture text and row 2 with the capture text. With three images there is no
                // blank row.
                val processedCameraImages =
                    cameraImages.filter {
                        !it.isBlank()
                    }.toMutableList()
                // Leave an empty slot for another image while fewer than three are taken
                if (processedCameraImages.size < 3) {
                    processedCameraImages.add("")
                }
                val cameraImagesViewItems = processedCameraImages.mapIndexed { index, image ->
                    val text = if (image.isBlank()) {
                        textMap["confirmexpress_capture_btn"]
                    } else {
                        textMap["confirmexpress_recapture_btn"]
                    }
                    CameraViewItem(
                        id = NameFormatter.format(index, "cameraImageList"),
                        image = image,
                        text = text ?: "",
                        icon = R.drawable.ic_camera_color_surface_variant_24dp,
                        kind = CAMERA
                    )
                }
                viewItems.add(
                    ListViewItem(
                        id = "CAMERA",
                        list = cameraImagesViewItems,
                        paddingVertical = Dimen8,
                        marginHorizontal = Dimen8,
                    )
                )
            }
            if (cancelReason.type in mutableListOf(UPLOAD, ANY_TYPE)) {
                viewItems.add(
                    TitleViewItem(
                        title = textMap["confirmexpress_uploadphoto_title"] ?: ""
                    )
                )
            }
            // Mirrors the camera section, with gallery kind, upload texts and the add-photo icon.
            // Row ids come from each row's position after compaction, not from the original slot.
            if (cancelReason.type in mutableListOf(UPLOAD, ANY_TYPE)) {
                val processedUploadImages =
                    uploadImages.filter {
                        !it.isBlank()
                    }.toMutableList()
                // Leave an empty slot for another image while fewer than three are uploaded
                if (processedUploadImages.size < 3) {
                    processedUploadImages.add("")
                }
                val uploadImagesViewItems = processedUploadImages.mapIndexed { index, image ->
                    val text = if (image.isBlank()) {
                        textMap["confirmexpress_upload_btn"]
                    } else {
                        textMap["confirmexpress_reupload_btn"]
                    }
                    CameraViewItem(
                        id = NameFormatter.format(index, "uploadImageList"),
                        image = image,
                        text = text ?: "",
                        icon = R.drawable.ic_add_photo_surface_variant_24dp,
                        kind = GALLERY
                    )
                }
                viewItems.add(
                    ListViewItem(
                        id = "GALLERY",
                        list = uploadImagesViewItems,
                        paddingVertical = Dimen8,
                        marginHorizontal = Dimen8,
                    )
                )
            }
            setWhenActive(viewItems)
        }
        // Unlike `viewItems`, null image lists are allowed here; `isNullOrEmpty` treats them the
        // same as lists with no non-blank entry.
        buttonInfo = mergeLiveDataVariant(
            cancelReason,
            cameraImages,
            uploadImages,
            orderDetail,
            submitState,
            textMap
        ) {
            val cancelReason = cancelReason.value ?: return@mergeLiveDataVariant
            val cameraImages =
                cameraImages.value?.filter { !it.isBlank() }
            val uploadImages =
                uploadImages.value?.filter { !it.isBlank() }
            val submitState = submitState.value
            val textMap = textMap.value ?: return@mergeLiveDataVariant

            // Both flags start true, so a section the reason type does not show never blocks the
            // button. For example, PHOTO with one camera image and no uploads is enabled, while
            // ANY_TYPE with the same images is not.
            var isCameraOK = true
            var isUploadOK = true
            if (cancelReason.type in mutableListOf(PHOTO, ANY_TYPE)) {
                if (cameraImages.isNullOrEmpty()) {
                    isCameraOK = false
                }
            }
            if (cancelReason.type in mutableListOf(UPLOAD, ANY_TYPE)) {
                if (uploadImages.isNullOrEmpty()) {
                    isUploadOK = false
                }
            }
            var isEnabled = false
            if (isCameraOK && isUploadOK) {
                isEnabled = true
            }
            // Loading depends only on `submitState` being `Resource.Loading`; it does not clear
            // `isEnable`, so the button can report enabled and loading together.
            setWhenActive(
                ButtonInfo(
                    text = textMap["confirmexpress_confirm_btn"] ?: "",
                    isEnable = isEnabled,
                    isLoading = submitState is Resource.Loading
                )
            )
        }
    }
}
