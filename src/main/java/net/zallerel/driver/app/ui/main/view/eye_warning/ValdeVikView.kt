package net.zallerel.driver.app.ui.main.view.eye_warning

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.zallerel.driver.app.ui.main.MainActivity

/** The God-eye (fraud watch) side of MainActivity. */
object ValdeVikView {
    /** The extras of each "net.zallerel.driver.app.eye" local broadcast while the flow is collected. */
    fun setupGodEyeListener(activity: MainActivity): Flow<Bundle> = callbackFlow { listenForGodEye(activity) }
}
