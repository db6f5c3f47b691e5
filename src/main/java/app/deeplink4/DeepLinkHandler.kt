package app.deeplink4

import android.os.Bundle
import net.zallerel.driver.app.ui.common.PopupActivity

/**
 * One screen or dialog reached by a deep link. The router takes the first handler in
 * [navigationHandlers] whose [matches] accepts the link.
 */
interface DeepLinkHandler {
    /** The link this handler opens; links that start with it match. */
    val deepLink: String

    fun matches(deepLink: String): Boolean = deepLink.startsWith(this.deepLink)

    /** Opens the link from [activity]; true when it was handled, so it is not replayed. */
    suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean
}
