/*
 * Groups unrelated helpers: an index-to-string lookup for Compose, a node parent check, value
 * appending, a precondition, media-browse paging comparison, recursive deletion through o_2, and
 * list submission to a MultiAdapter. The two submit helpers suspend until the adapter invokes its
 * submit callback, so callers resume only after that point.
 */
package app.ui.node

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import c2.R
import cy.d0_2
import cy.o_2
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import l1.x3_2
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

@Composable
fun getNavigationLabel(i: Int): String {
    // Reading the configuration subscribes this composable to configuration changes, so the
    // strings are looked up again, for example after a locale change.
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    // Each index is tested through x3_2.a in order from 0 to 6, and the first match wins; an index
    // with no match falls through to the empty string.
    return when {
        x3_2.a(i, 0) -> resources.getString(R.string.navigation_menu)
        x3_2.a(i, 1) -> resources.getString(R.string.close_drawer)
        x3_2.a(i, 2) -> resources.getString(R.string.close_sheet)
        x3_2.a(i, 3) -> resources.getString(R.string.default_error_message)
        x3_2.a(i, 4) -> resources.getString(R.string.dropdown_menu)
        x3_2.a(i, 5) -> resources.getString(R.string.range_start)
        x3_2.a(i, 6) -> resources.getString(R.string.range_end)
        else -> ""
    }
}

// True when the node has a value in p and either its parent has none or the K.b flag is set
fun hasAttachedParent(node: c0_2): Boolean {
    if (node.p != null) {
        val parent = node.A()
        if (parent?.p == null || node.K.b) {
            return true
        }
    }
    return false
}

/**
 * A given transform always takes precedence. Otherwise a null value appends "null", Char is
 * appended as one character, and other values use toString().
 */
fun StringBuilder.appendValueTo(value: Any?, transform: ((Any?) -> CharSequence?)?) {
    if (transform != null) {
        append(transform(value))
    } else if (value == null || value is CharSequence) {
        append(value as CharSequence?)
    } else if (value is Char) {
        append(value)
    } else {
        append(value.toString())
    }
}

/**
 * The message is formatted together with value only on failure, then wrapped in the thrown oe.k_2.
 */
fun requireState(value: Any?, message: String, condition: Boolean) {
    if (!condition) {
        throw oe.k_2(i2.h_2.f(message, value))
    }
}

fun areBrowsePagesEqual(a: Bundle?, b: Bundle?): Boolean {
    if (a === b) {
        return true
    }
    // When exactly one bundle is null, the two match only if the other has neither key, since both
    // reads then return -1. For example, a bundle with PAGE=0 differs from null.
    if (a == null || b == null) {
        val bundle = a ?: b
        return bundle!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
    }
    // Missing keys default to -1, so two bundles that both lack a key are equal on it. Any other
    // extras are ignored.
    return a.getInt("android.media.browse.extra.PAGE", -1) == b.getInt("android.media.browse.extra.PAGE", -1) &&
            a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == b.getInt("android.media.browse.extra.PAGE_SIZE", -1)
}

@Throws(IOException::class)
fun deleteRecursively(dir: o_2, entry: d0_2) {
    // A missing entry ends the call quietly, so deleting an absent tree is not an error.
    val children = try {
        dir.d(entry)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (child in children) {
        try {
            // When e(child).b is true, the child's own children are removed before a is called on
            // the child itself.
            if (dir.e(child).b) {
                deleteRecursively(dir, child)
            }
            dir.a(child)
        } catch (e1: IOException) {
            // The loop continues past failures, and only the first IOException is rethrown after
            // every child has been tried.
            if (firstException == null) {
                firstException = e1
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

suspend fun submitListAwait(adapter: MultiAdapter, list: List<ViewItem>): Any =
    suspendCancellableCoroutine { cont ->
        adapter.submitList(list) { cont.resume(true) }
    }

suspend fun submitListIfChanged(adapter: MultiAdapter?, list: List<ViewItem>): Boolean {
    if (adapter == null) return false
    // The current list is copied before switching dispatchers, so the comparison works on a fixed
    // snapshot.
    val oldItems = adapter.currentList.toMutableList()
    // Compare the lists off the main thread; nothing is submitted when they match
    val areEqual = withContext(coroutineContext + Dispatchers.IO) {
        oldItems == list
    }
    if (areEqual) return false
    // Execution suspends until the submit callback resumes it, so true is returned only after the
    // callback has run.
    suspendCancellableCoroutine<Any> { cont ->
        adapter.submitList(list) { cont.resume(true) }
    }
    return true
}
