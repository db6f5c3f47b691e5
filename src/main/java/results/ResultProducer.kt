package results

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Sends the fragment results [target] gets under [key] while [owner] is started; the listener goes when the flow closes. */
class ResultProducer(
    private val target: FragmentManager,
    private val owner: LifecycleOwner,
    private val key: String,
) {
    suspend fun run(scope: ProducerScope<Bundle>) {
        target.setFragmentResultListener(key, owner) { _, result -> scope.trySend(result) }
        scope.awaitClose { target.clearFragmentResultListener(key) }
    }
}
