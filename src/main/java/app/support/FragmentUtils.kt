package app.support

import app.rating.RatingBottomSheetFragment
import app.ui4.hideKeyboard

/** Click handlers of screens whose merged Java click lambdas call them (app.ui.input.ClickActionHandler case 4). */
object FragmentUtils {

    /** A tap on the rating sheet's container hides the keyboard, as the sheet's own container click does. */
    @JvmStatic
    fun handleClick(fragment: RatingBottomSheetFragment) {
        val container = fragment.binding?.container ?: return
        hideKeyboard(fragment.requireActivity(), container)
    }
}
