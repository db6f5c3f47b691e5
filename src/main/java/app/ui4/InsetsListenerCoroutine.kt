/*
 * Picks a view for the component: the decor view, else the first content child, else the
 * fragment's view. It streams that view's window insets into the channel and clears its listener
 * when the channel closes.
 */
package app.ui4

import android.content.ComponentCallbacks
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class InsetsListenerCoroutine(
    private val callbacks: ComponentCallbacks
) {
    suspend fun run(channel: ProducerScope<WindowInsets>) {
        val activity = callbacks.getActivity()
        val view = activity.window?.decorView ?: run {
            activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: (callbacks as? Fragment)?.view ?: return
        }
        view.setOnApplyWindowInsetsListener(WindowInsetsListener(channel))
        view.rootWindowInsets?.let(channel::trySend)
        // The posted retry covers a view whose rootWindowInsets is still null before it is
        // attached.
        view.post { view.rootWindowInsets?.let(channel::trySend) }
        channel.awaitClose(ClearInsetsListenerAction(view))
    }
}
