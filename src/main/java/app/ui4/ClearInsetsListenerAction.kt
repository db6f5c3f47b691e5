/*
 * Removes any window insets listener from the view when invoked.
 */
package app.ui4

import android.view.View

internal class ClearInsetsListenerAction(private val view: View) : () -> Unit {
   override fun invoke() {
      view.setOnApplyWindowInsetsListener(null)
   }
}
