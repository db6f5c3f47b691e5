package compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permission questions asked of an activity. */
object ActivityPermissions {
    /** True when the user denied [permission] before and the app should explain why it needs it. */
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
