/*
 * Builds the texts for an image source picker from the localized text map: a title and a fixed
 * two-entry list for taking a photo or selecting an image. Both are merged LiveData that are
 * rebuilt whenever textMap changes. While the map is null, they keep their previous value.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image

import app.base.viewmodel.BaseViewModel
import app.resources2.DrawableRes
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes.OptionSelectViewItem

class OptionSelectImageViewModel : BaseViewModel() {

    /** The localized texts, under the name the permission callback reads them by. */
    @JvmField val localizedTexts = textMap

    val titleInfo = mergeLiveData<String>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        // A missing key gives an empty title, not null.
        value = map["updatedocument_method_title"].orEmpty()
    }

    val viewItemList = mergeLiveData<List<OptionSelectViewItem>>(textMap) {
        // This local textMap shadows the property and holds its current non-null value.
        val textMap = textMap.value ?: return@mergeLiveData

        // The list is rebuilt in full each time, in a fixed order: take photo first, then select
        // image. Each entry passes its ID string twice, an empty fifth argument and the same
        // trailing icon.
        val resultData = mutableListOf<OptionSelectViewItem>().apply {
            add(
                OptionSelectViewItem(
                    "ID_TAKE_PHOTO",
                    "ID_TAKE_PHOTO",
                    DrawableRes.ic_camera_on_surface_24dp,
                    textMap["updatedocument_method_takephoto_text"].orEmpty(),
                    "",
                    DrawableRes.ic_more_on_surface_24dp,
                )
            )

            add(
                OptionSelectViewItem(
                    "ID_SELECT_IMAGE",
                    "ID_SELECT_IMAGE",
                    DrawableRes.ic_image_add_on_surface_24dp,
                    textMap["updatedocument_method_upload_text"].orEmpty(),
                    "",
                    DrawableRes.ic_more_on_surface_24dp,
                )
            )
        }
        setIfNotEqual(resultData)
    }

}
