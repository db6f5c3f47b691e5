package net.zallerel.driver.app.ui.webview

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks for [permissions] and suspends until the driver has answered: each permission with whether it was granted. */
suspend fun ComponentActivity.requestPermission(permissions: Array<String>): Map<String, Boolean> =
    suspendCancellableCoroutine { cont ->
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activityResultRegistry.register(
            "request_permission_${System.nanoTime()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (cont.isActive) cont.resume(result)
        }
        cont.invokeOnCancellation { launcher.unregister() }
        launcher.launch(permissions)
    }
