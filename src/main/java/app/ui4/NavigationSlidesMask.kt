package app.ui4

import android.os.Bundle
import androidx.navigation.NavController

/** [navigateWithSlideAnimations] with the default mask the decompiled callers pass (bit 2 drops the bundle). */
fun NavController.navigateWithSlideAnimations(actionId: Int, bundle: Bundle?, mask: Int) =
    NavigationSlideKt.navigateWithSlideAnimations(this, actionId, bundle, mask)
