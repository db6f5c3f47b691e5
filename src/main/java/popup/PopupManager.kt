package popup

import androidx.lifecycle.MutableLiveData
import app.ui4.Event

/**
 * One app-wide channel for confirm popups: whoever posts a PopupData here has it shown once by the
 * PopupActivity in front.
 */
object PopupManager {

    data class PopupData(
        val tag: String? = null,
        val title: String? = null,
        val message: String? = null,
        val positiveText: String? = null,
        val negativeText: String? = null,
        val onPositive: (() -> Unit)? = null,
        val onNegative: (() -> Unit)? = null,
        val cancelable: Boolean = true,
        val icon: Int? = null
    )

    val popupEvent = MutableLiveData<Event<PopupData>>()
}
