/*
 * Turns the language map pushed in by the preview screen into the header title, using the
 * "chat_image_title" entry.
 */
package net.zallerel.driver.app.ui.chat.view.preview_screen

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import app.ui4.mergeLiveData
import app.base.viewmodel.BaseViewModel

class PreviewViewModel : BaseViewModel() {

    val headerData = MediatorLiveData<Map<String, String>>()

    val titleData =
        mergeLiveData<String>(headerData) {
            // Until a map arrives the title stays unset; a map without the key gives an empty
            // title.
            val map = headerData.value ?: return@mergeLiveData
            value = map["chat_image_title"].orEmpty()
        }

    init {
        // Collecting through asFlow keeps anyVisible observed for as long as viewModelScope lives.
        anyVisible.asFlow().launchIn(viewModelScope)
    }

}
