package app.ui4

import android.os.Bundle
import androidx.navigation.NavController

/** Extension form of [NavigationSlideKt.navigateWithSlideAnimations], as Kotlin callers import it. */
fun NavController.navigateWithSlideAnimations(actionId: Int, bundle: Bundle? = null) =
    NavigationSlideKt.navigateWithSlideAnimations(this, actionId, bundle, 0)
