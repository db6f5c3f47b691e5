package ui.tooling.duration

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import app.ui.callbacks2.FragmentValueSupplier
import v3.h_2
import kotlin.math.max

/**
 * An infinite transition duration source.
 *
 * @param owner The animation which holds the info about the infinite transition.
 * @param config Supplies the lower bound of the duration in milliseconds.
 */
internal class TransitionDurationSource(
    val owner: h_2,
    val config: FragmentValueSupplier<Long>,
    ) : DurationSource<h_2, Any> {

    /**
     * Never below config.get(). For example, a 300 ms transition with a 500 ms lower bound reports
     * 500.
     */
    override val duration: Long
        get() = max(maxDurationMillis, config.get())

    val maxDurationMillis: Long
        get() {
            // With no animations this is 0. For example, 1,500,001 ns rounds up to 2 ms.
            val maxNanos = owner.a.a.h().maxOfOrNull { getIterationDurationNanos(it) } ?: 0L
            // Round up to whole milliseconds.
            return (maxNanos + 999_999) / 1_000_000
        }

    companion object {
        @JvmStatic
        fun <T, V : AnimationVector> getIterationDurationNanos(
            animation: InfiniteTransition.TransitionAnimationState<T, V>
        ): Long {
            // Every animation must use an InfiniteRepeatableSpec, or this cast throws
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val animSpec = animation.animationSpec as InfiniteRepeatableSpec<T>

            // A reversing repeat plays each iteration forward and back.
            val repeatCount = if (animSpec.repeatMode == RepeatMode.Reverse) 2 else 1
            val vectorized = animSpec.animation.vectorize(animation.typeConverter)
            // The delay counts once. For example, a 100 ms delay with 300 ms in Reverse gives 100
            // + 600 = 700 ms, so 700,000,000 ns.
            val repeatedDuration = vectorized.delayMillis.toLong() + vectorized.durationMillis * repeatCount
            return repeatedDuration * 1_000_000L

        }
    }
}
