/*
 * Lazily yields seed's value and then getNextValue of each previous item until one returns null;
 * each iterator call starts over and calls seed again.
 */
package sequences

class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {

        // Minus two means seed not yet called, minus one means the next item is not yet computed,
        // zero means finished and one means an item is ready.
        private var nextState: Int = -2
        private var nextItem: T? = null

        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> seed()
                else -> getNextValue(nextItem!!)
            }
            nextState = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T

            nextState = -1

            return result
        }
    }

}
