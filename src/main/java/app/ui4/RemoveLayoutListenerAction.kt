/*
 * Unregisters the given global layout listener from the view's current tree observer when invoked.
 */
package app.ui4

import android.view.View

internal class RemoveLayoutListenerAction(private val view: View, private val listener: GlobalLayoutNotifier) : () -> Unit {
   override fun invoke() {
      view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
   }
}
