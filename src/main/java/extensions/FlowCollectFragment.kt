package extensions

import androidx.lifecycle.LifecycleOwner
import app.ui4.collectInFragment as collectLatestIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [app.ui4.collectInFragment] under the package the notification list imports it from: the newest value cancels the previous one's handling. */
fun <T> Flow<T>.collectInFragment(lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>): Job =
    collectLatestIn(lifecycleOwner, collector)
