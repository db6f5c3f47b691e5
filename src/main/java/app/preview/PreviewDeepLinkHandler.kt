package app.preview

import android.os.Bundle
import androidx.navigation.Navigation
import app.activity.awaitReady
import app.deeplink4.DeepLinkHandler
import app.resources2.ResourceIds
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.common.PopupActivity

/** Opens a chat image full screen; the chat sends the image under "IMAGE_DATA". */
class PreviewDeepLinkHandler : DeepLinkHandler {
    override val deepLink = "sampleapp://preview_chat_image"

    override suspend fun handle(activity: PopupActivity<*>, deepLink: String, bundle: Bundle?): Boolean {
        // Only the chat screen hosts the preview destination.
        if (activity !is ChatActivity) return false
        awaitReady(activity)
        Navigation.findNavController(activity, R.id.nav_host_chat_fragment).navigate(ResourceIds.previewViewFragment, bundle)
        return true
    }
}
