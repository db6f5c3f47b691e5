package editing

import android.widget.EditText

/** Replaces the whole text of this input with [text] and puts the cursor after it. */
fun EditText.replaceText(text: String) {
    setText(text)
    setSelection(text.length)
}
