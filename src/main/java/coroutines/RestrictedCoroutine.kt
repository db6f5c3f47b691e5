/*
 * Runs block once as a restricted continuation: the first resume calls it with receiver and itself
 * as next, the second hands back the value it is resumed with, and any later resume fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class RestrictedCoroutine(
    probeCompletion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (prev: Any?, next: Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(probeCompletion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Label advances before block runs, so a resume that arrives while block is still
                // running takes the result branch.
                label = 1
                result.getOrThrow() // Rethrow exceptions correctly
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow() // No cast. It just returns.
            }
            else -> error("This coroutine had already completed")
        }
    }
}
