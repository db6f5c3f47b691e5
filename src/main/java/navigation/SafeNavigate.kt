package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Follows the action [resId] only when the current destination (or a graph above it) knows it, so a
 * second tap after the screen has already moved on does nothing instead of throwing.
 */
fun NavController.safeNavigate(resId: Int, args: Bundle? = null) {
    val destination = currentDestination ?: return
    if (destination.getAction(resId) != null) {
        navigate(resId, args)
    }
}
