package strings

/** The data-class toString's last step: the last field's value and the closing character. */
object ToStringUtils {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
