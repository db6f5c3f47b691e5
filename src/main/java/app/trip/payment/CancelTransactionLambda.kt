package app.trip.payment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel

/**
 * The coroutine CancelTransactionListener launches when the driver cancels the processing
 * transaction: cancels it under the dialog's tag (see cancelTransactionCoroutine).
 */
class CancelTransactionLambda(
    private val tag: String,
    private val viewModel: PaymentGlobalViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelTransactionCoroutine(tag)
}
