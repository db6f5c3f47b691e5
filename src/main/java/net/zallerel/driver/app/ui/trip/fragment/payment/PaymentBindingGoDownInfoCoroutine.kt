/*
 * Acts as the coroutine body for a channel flow. It sets the go-down text and slides the go-down
 * frame to translationY 0 when info.visible is true, or to 200 otherwise. It hands the flow's
 * scope to CompletionRunnable, which the animation runs at its end.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment

import app.ui.callbacks2.CompletionRunnable
import app.ui.binding3.AbstractPaymentBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Shows the go-down info, animates its panel and keeps the flow open until it is cancelled
class PaymentBindingGoDownInfoCoroutine(
    private val binding: AbstractPaymentBinding,
    private val info: PaymentViewModel.GoDownInfo,
) : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        binding.goDownText.text = info.text
        binding.frameGoDown.animate()
            .translationY(if (info.visible) 0f else 200f)
            .withEndAction(CompletionRunnable(scope))
            .start()
        // Suspends until the channel closes or is cancelled. EmptyUnitCallback does nothing on
        // close, so this step leaves the running animation alone.
        scope.awaitClose(EmptyUnitCallback)
    }

    object EmptyUnitCallback : Function0<Unit> {
        override fun invoke() {
        }
    }
}
