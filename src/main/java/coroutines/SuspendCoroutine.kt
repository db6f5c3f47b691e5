/*
 * Wraps block in a continuation with an explicit context that resumes in two steps: the first
 * rethrows any failure and calls block with receiver and itself as next, the second returns the
 * delivered value, and a third raises an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (prev: Any?, next: Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {

    /**
     * Zero before the first resume, one while awaiting block's result, two once finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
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
