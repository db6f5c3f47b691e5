/*
 * Waits for the activity to reach STARTED, then launches the block in lifecycleScope with minState
 * as extra context.
 */
package app.lifecycle.helpers

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainActivity
import kotlin.coroutines.CoroutineContext

suspend fun MainActivity.launchRepeatOnLifecycle(
    minState: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // The job belongs to lifecycleScope, so this function returns right after launching it.
    this.lifecycle.whenStarted {
        lifecycleScope.launch(
            minState,
            block = block
        )
    }
}
