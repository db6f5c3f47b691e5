package handlers

import android.content.Context
import app.bus.EventBus
import app.notification3.PushHandler

/**
 * heatmap_refresh tells the open map to reload its heat map; heatmap_high_demand is shown as a
 * notification that opens the area's detail.
 */
class HeatmapHandler : PushHandler {
    override fun handle(context: Context, map: Map<String, String>, title: String, message: String, event: String, approachSource: String) {
        if (event == "heatmap_refresh") {
            EventBus.send("net.zallerel.driver.app.heatmap", map.toPushExtras(approachSource))
        } else {
            showPushNotification(context, map, title, message, approachSource)
        }
    }
}
