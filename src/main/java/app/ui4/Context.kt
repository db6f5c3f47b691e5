package app.ui4

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.callbackFlow

fun ComponentCallbacks.getActivity(): Activity {
    // An unattached Fragment has a null activity, so the cast throws ClassCastException.
    return (this as? Fragment)?.activity ?: this as Activity
}

/**
 * Collects the value pairs of [InsetsSizeFlow] within the fragment's view lifecycle,
 * or within the activity's lifecycle, and passes them to [block].
 * Does nothing when this is neither a [Fragment] nor an [AppCompatActivity].
 */
fun ComponentCallbacks.collectInLifecycle(block: suspend (Int, Int) -> Unit) {
    // viewLifecycleOwner throws IllegalStateException before the fragment's view exists.
    val lifecycleOwner = if (this is Fragment) viewLifecycleOwner else this as? AppCompatActivity ?: return
    val source = callbackFlow { InsetsListenerCoroutine(this@collectInLifecycle).run(this) }
    InsetsSizeFlow(source, this)
        .launchCollect(lifecycleOwner) {
            block.invoke(it.first, it.second)
        }
}

fun Context.getStatusBarHeight(): Int {
    // An identifier of 0 means the resource was not found, giving height 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Int.dpToPx(): Int {
    // Uses system display metrics; toInt truncates, e.g. 10dp at density 2.625 gives 26.25, then
    // 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}
