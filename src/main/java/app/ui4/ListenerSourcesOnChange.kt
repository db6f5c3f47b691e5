package app.ui4

import androidx.lifecycle.a0_2
import kotlinx.coroutines.CoroutineScope

class ListenerSourcesOnChange(
    private val block: suspend a0_2<Any>.() -> Unit,
    private val liveData: a0_2<Any>
) {
    /**
     * Runs block with liveData as its receiver; scope plays no part.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(liveData)
    }
}
