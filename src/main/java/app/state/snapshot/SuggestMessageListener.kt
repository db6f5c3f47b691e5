package app.state.snapshot

/** Gets the suggestion string of the row the driver tapped. */
fun interface SuggestMessageListener {
    fun invoke(message: String)
}
