package app.ui.node

import android.app.Activity
import android.content.Intent

/** The new-order offer of MainActivity: the order screen (OrderActivity) for one order. */
class AcceptOrderViewImpl {
    /** Opens the offer with [intent]; like the trip screen, it may start from the background. */
    suspend fun showOrder(activity: Activity, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
