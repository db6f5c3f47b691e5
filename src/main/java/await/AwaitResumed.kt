package await

import androidx.fragment.app.Fragment
import androidx.lifecycle.withResumed

/** Suspends until the fragment is resumed, so that navigation from it is not lost while it is paused. */
suspend fun Fragment.awaitResumed() = lifecycle.withResumed { }
