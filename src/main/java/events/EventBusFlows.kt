package events

import android.os.Bundle
import app.bus.EventBus
import kotlinx.coroutines.flow.Flow

/** The extras posted on the in-process event bus under this action name. */
fun String.valueAsSharedFlow(): Flow<Bundle> = EventBus.observe(this)
