package app.bus

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The app's in-process events: an action name with its extras, as push handlers and screens post
 * them ("net.zallerel.driver.app.order", "is_ride_connecting", ...), to whoever observes the action
 * at that time.
 */
object EventBus {
    private val events = MutableSharedFlow<Pair<String, Bundle>>(extraBufferCapacity = 64)

    @JvmStatic
    fun send(action: String, data: Bundle) {
        events.tryEmit(action to data)
    }

    @JvmStatic
    fun post(action: String, vararg params: Pair<String, Any?>) = send(action, bundleOf(*params))

    @JvmStatic
    fun observe(action: String): Flow<Bundle> = events.filter { it.first == action }.map { it.second }
}
