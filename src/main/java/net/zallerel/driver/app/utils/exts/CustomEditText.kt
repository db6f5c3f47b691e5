/*
 * An EditText whose keyboard always shows a Check done action in non-extracted mode with plain
 * text input.
 */
package net.zallerel.driver.app.utils.exts

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

class CustomEditText : EditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // These fields are written after super fills outAttrs, so they replace any imeOptions or
        // inputType declared in XML.
        outAttrs.actionLabel = "Check"
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        return ic
    }
}
