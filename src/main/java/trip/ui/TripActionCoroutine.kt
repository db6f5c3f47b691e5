package trip.ui

import android.view.View
import app.ui.binding3.MainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started by TripActionClickHandler when a click shows the late-arrival notice of the trip screen:
 * the notice stays for a while, then hides again. The continuation argument is the decompiled
 * lambda's and is unused.
 */
class TripActionCoroutine(continuation: Continuation<*>?, private val binding: MainBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(NOTICE_MILLIS)
        binding.includeAssetPack.n.visibility = View.GONE
    }

    private companion object {
        const val NOTICE_MILLIS = 5_000L
    }
}
