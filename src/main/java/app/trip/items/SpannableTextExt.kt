package app.trip.items

/** Extension form of [SpannableTextKt.boldFirstMatch]: this text with the first match of [text] in bold. */
@JvmName("boldFirstMatchOf")
fun CharSequence?.boldFirstMatch(text: String) = SpannableTextKt.boldFirstMatch(this, text)

/** Two-argument form of [SpannableTextKt.boldFirstMatch] for Kotlin callers. */
fun boldFirstMatch(charSequence: CharSequence?, text: String) = SpannableTextKt.boldFirstMatch(charSequence, text)

/** Two-argument form of [SpannableTextKt.boldOutsideMatch] for Kotlin callers: all but the match in bold. */
fun boldOutsideMatch(str: String?, text: String) = SpannableTextKt.boldOutsideMatch(str, text)
