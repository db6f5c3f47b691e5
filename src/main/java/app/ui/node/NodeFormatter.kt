package app.ui.node

/** Formats the airport queue's numbers (slots, queue sizes) for display. */
object NodeFormatter {
    fun formatSlot(value: Int): String = value.toString()
}
