/*
 * A Runnable posted from CodBottomSheet after a delay: it focuses the amount field and asks the
 * input method to show the keyboard for it implicitly.
 */
package app.cod

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.binding3.FormBindingBase

class DelayedViewAction(
    val binding: FormBindingBase,

    val fragment: CodBottomSheet,
) : Runnable {
    override fun run() {
        binding.editText.let {
            it.requestFocus()
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
