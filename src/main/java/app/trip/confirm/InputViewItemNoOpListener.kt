package app.trip.confirm

import android.view.View
import net.zallerel.driver.app.ui.adapters.InputViewItem

/**
 * The confirm-customer form's text-change callback: ignores both arguments. Kotlin form of
 * InputViewItemNoOpListener.java (its compiled singleton lambda), which Kotlin can't pass as a value.
 */
object InputViewItemNoOpListener : (View, InputViewItem) -> Unit {
    override fun invoke(view: View, item: InputViewItem) {}
}
