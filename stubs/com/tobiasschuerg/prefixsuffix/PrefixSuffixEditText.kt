// Stand-in for tobiasschuerg's prefix-suffix-edit-text (JitPack only, not served): a plain text field
// without the drawn prefix and suffix.
package com.tobiasschuerg.prefixsuffix

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PrefixSuffixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    /** The text drawn after the input (kept only: this stand-in draws none). */
    var suffix: String? = null
}
