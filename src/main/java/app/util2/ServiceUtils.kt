/*
 * Checks, ignoring case, whether any service from ActivityManager.getRunningServices, asked for up
 * to Int.MAX_VALUE entries, has the given class name.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper

object ServiceUtils {

    fun isServiceRunning(context: ContextWrapper, serviceClass: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any {
            it.service.className.equals(serviceClass, ignoreCase = true)
        }
    }
}
