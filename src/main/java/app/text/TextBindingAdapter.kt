package app.text

import android.widget.EditText

/** Text setter the merged option-click lambda (app.ui.callbacks3.InputBindingHandler case 0) writes a chosen amount with. */
object TextBindingAdapter {

    /** Puts [text] into [editText]; the same text already shown is left alone, so the cursor stays. */
    @JvmStatic
    fun setText(editText: EditText, text: CharSequence) {
        if (editText.text.toString() == text.toString()) return
        editText.setText(text)
    }
}
