package strings

/** Keys of numbered list entries: the list's name followed by the position. */
object NameFormatter {
    @JvmStatic
    fun format(index: Int, name: String): String = "$name$index"
}
