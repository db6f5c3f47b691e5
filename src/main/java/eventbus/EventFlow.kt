package eventbus

import android.os.Bundle
import app.bus.EventBus
import kotlinx.coroutines.flow.Flow

/** The extras of every in-process event posted under [action] from now on. */
fun eventFlow(action: String): Flow<Bundle> = EventBus.observe(action)
