package chat

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.binding3.AbstractRecyclerBinding

/**
 * A task posted to run later, the kind picking what it does. Kind 1 (EnterVoucherCodeDialog, posted
 * a second after the sheet opens): the code field takes the focus and the keyboard opens on it.
 */
class ChatDeferredTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val field = (target as AbstractRecyclerBinding).searchEdit
                field.requestFocus()
                (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
