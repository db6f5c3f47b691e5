/*
 * Adapts a timeout to accessibility settings: from Android Q it takes the value from
 * AccessibilityTimeouts.recommendedTimeout, mapping Int.MAX_VALUE to Long.MAX_VALUE; earlier,
 * interactive content gets Long.MAX_VALUE while touch exploration is on.
 */
package ui

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

internal class AccessibilityAdjuster(context: Context) : TimeoutAdjuster {

    private val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun adjustTimeout(interactive: Boolean, timeout: Long): Long {
        // Values at or above Int.MAX_VALUE return unchanged, so toInt below never truncates.
        if (timeout >= Int.MAX_VALUE) return timeout

        // Content flags: icons, text and, for interactive content, controls.
        val category = if (interactive) 7 else 3

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val recommended = AccessibilityTimeouts.recommendedTimeout(am, timeout.toInt(), category)
            if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
        } else if (interactive && am.isTouchExplorationEnabled) {
            Long.MAX_VALUE
        } else {
            timeout
        }
    }
}
