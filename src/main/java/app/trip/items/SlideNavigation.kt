package app.trip.items

import android.os.Bundle
import androidx.navigation.NavController

/** Extension form of [NavigationHelper.navigateWithSlideAnimation], as Kotlin callers import it. */
fun NavController.navigateWithSlideAnimation(destinationId: Int, args: Bundle?) =
    NavigationHelper.navigateWithSlideAnimation(this, destinationId, args)
