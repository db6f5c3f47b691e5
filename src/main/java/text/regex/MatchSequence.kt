/*
 * Lazily splits input into the ranges that lie between matches. finder returns the index and
 * length of the next match from a position, or null when there are no more. At most one item is
 * computed per hasNext or next call. A positive limit caps the number of pieces, and the last
 * piece always runs to the end of the input.
 */
package text.regex

class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val finder: Function2<CharSequence, Int, Pair<Int, Int>?>
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return object : Iterator<IntRange> {
            var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
            var nextItem: IntRange? = null
            /**
             * Clamping keeps a negative or too-large startIndex from going out of bounds.
             */
            var searchFrom = startIndex.coerceIn(0..input.length)
            var nextSearch = searchFrom
            var count = 0

            private fun calculateNext() {
                // A negative nextSearch means the final piece has already been produced.
                if (nextSearch < 0) {
                    nextState = 0
                    nextItem = null
                    return
                }
                // count grows only when limit is positive. With limit 2, the first call finds a
                // match, and the second returns the remainder from searchFrom to the end.
                if (limit > 0 && ++count >= limit || nextSearch > input.length) {
                    nextItem = searchFrom..input.lastIndex
                    nextSearch = -1
                    nextState = 1
                    return
                }

                val match = finder(input, nextSearch)
                if (match == null) {
                    nextItem = searchFrom..input.lastIndex
                    nextSearch = -1
                } else {
                    val (index, length) = match
                    // For "a,b" with a comma found at index 1, this yields 0..<1, searchFrom
                    // becomes 2, and the following null match yields 2..2.
                    nextItem = searchFrom ..< index
                    searchFrom = index + length
                    // Step past an empty match so the search moves forward.
                    nextSearch = searchFrom + (if (length == 0) 1 else 0)
                }
                nextState = 1
            }

            override fun hasNext(): Boolean {
                if (nextState == -1)
                    calculateNext()
                return nextState == 1
            }

            override fun next(): IntRange {
                if (nextState == -1)
                    calculateNext()

                if (nextState == 0)
                    throw NoSuchElementException()
                val result = nextItem as IntRange
                // Drop the reference to the yielded item
                nextItem = null
                // Resetting the state makes the next call compute a fresh piece.
                nextState = -1
                return result
            }
        }
    }
}
