package extra

import android.os.Bundle
import app.deeplink4.DeepLinkHandler
import net.zallerel.driver.app.ui.common.PopupActivity

/**
 * Listed in the router's handlers, but the app names no link for it and sends none: it matches
 * no link, so the router passes every link on to the handlers after it.
 */
class ExtraDeepLinkHandler : DeepLinkHandler {
    override val deepLink: String get() = ""

    override fun matches(deepLink: String): Boolean = false

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean = false
}
