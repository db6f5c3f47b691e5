package cancel

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui4.hideKeyboard
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment

/** Hides the keyboard when the reason list is touched; the touch is left to the list. */
class CancelTripTouchListener(private val fragment: CancelTripFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.hideKeyboard()
        return false
    }
}
