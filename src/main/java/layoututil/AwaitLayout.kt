package layoututil

import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends until the view is laid out: at once when it is and no layout is pending, else after its next layout pass. */
suspend fun View.awaitLayout() = suspendCancellableCoroutine { cont -> doOnLayout { cont.resume(Unit) } }
