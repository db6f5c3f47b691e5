/*
 * Finds the nearby item whose urlKey matches itemId and sends its url as a deep link, with the
 * title, header-hiding and token flags in the bundle.
 */
package app.ui.mainactivity

import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import utils.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.MainActivity

class MainItemOpenLambda(
    private val activity: MainActivity,
    private val itemId: String?
) {

    suspend fun invokeSuspend(result: CoroutineScope) {
        // The items may not be loaded yet; wait a moment before looking again.
        if (activity.nearbyItems.none { it.urlKey == itemId }) {
            // There is only one retry. If the item is still absent after 600 ms, the method
            // returns without sending anything.
            delay(600)
        }
        val item =
            activity.nearbyItems.firstOrNull { it.urlKey == itemId } ?: return
        sendDeeplink(
            item.url ?: "", bundleOf(
                "TITLE" to item.title,
                "PARAM_HIDE_HEADER" to item.hideHeader.orFalse(),
                "PARAM_NEED_TOKEN" to item.requireToken
            )
        )
    }

}
