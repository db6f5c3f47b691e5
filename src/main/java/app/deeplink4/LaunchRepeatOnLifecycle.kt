/*
 * Restarts deep-link collection each time the popup activity reaches STARTED; repeatOnLifecycle
 * cancels the block whenever it drops below STARTED.
 */
package app.deeplink4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import net.zallerel.driver.app.ui.common.PopupActivity

internal suspend fun PopupActivity<*>.launchRepeatOnLifecycle(
    navigationJob: Ref.ObjectRef<Job?>
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        setupNavigation(navigationJob)
    }
}
