package app.state.snapshot

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
/* library code merged in by R8; the served jars hold their own copies
import androidx.compose.foundation.lazy.layout.a1_2
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.foundation.lazy.layout.c1_2
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.foundation.lazy.layout.i1_2
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.me_2
*/
import java.util.TreeSet
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import net.zallerel.driver.base.ui.BaseActivity
/* library code merged in by R8; the served jars hold their own copies
import pc.d0_2
*/
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ViewUtils {

    /* library code merged in by R8 (an object constructor of a library interface); the served jar holds its own copy
    override fun d(): Any = TreeSet<Any>()
    */

    companion object {
        /* library code merged in by R8; the served jar holds its own copy
        @JvmField
        var holder: d0_2? = null
        */

        /** Packs [value] into the high 32 bits, leaving the low bits zero. */
        @JvmStatic
        fun packHighBits(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

        /* library code merged in by R8 (compose runtime-saveable's state-holder provider, compose-ui's gesture loop); the served jars hold their own copies
        @JvmStatic
        fun provideStateHolder(content: y1.a_2, composer: q1.l_2, changed: Int) {
            // When bits 1–2 (mask 6) of changed are clear, they are filled in from
            // restartComposer.n(content): 4 when it returns true, 2 when false. For example,
            // changed=0 with n false gives dirty=2.
            val restartComposer = composer.r(674185128)
            val dirty = if ((changed and 6) == 0) (if (restartComposer.n(content)) 4 else 2) or changed else changed
            // The body is skipped only when those bits equal 2 and u() also returns true. Any
            // other combination rebuilds the holder and content.
            if ((dirty and 3) == 2 && restartComposer.u()) {
                restartComposer.x()
            } else {
                val registryLocal = z1.m_2.a_5
                val registry = restartComposer.g(registryLocal) as z1.j_2
                val inputs = arrayOf<Any>(registry)
                val saver = z1.p_2(b1_2.o as Function2, c1_2(0, registry))
                val registryChanged = restartComposer.n(registry)
                var init = restartComposer.h()
                // The stored init is rebuilt and saved through C when n(registry) is true or when
                // h() returns the q1.l_2.a_2.a marker. Otherwise the value from h() is reused.
                if (registryChanged || init === q1.l_2.a_2.a) {
                    init = i1_2(0, registry)
                    restartComposer.C(init)
                }
                val stateHolder = d1_2.s(inputs, saver, init as Function0, restartComposer, 0) as a1_2
                q1.a0_2.a(
                    registryLocal.b(stateHolder),
                    y1.b_2.b(1863926504, g1_2(stateHolder, 0, content), restartComposer),
                    restartComposer,
                    56
                )
            }
            // This runs on both branches. The same content and changed are recorded even when the
            // body was skipped.
            restartComposer.U()?.d = h1_2(content, changed)
        }

        /** Suspends until no pointer of the current event is pressed any more. */
        @JvmStatic
        suspend fun awaitPointersReleased(scope: v2.c_2) {
            // This returns at once when no change in the current event has d set. Otherwise it
            // keeps awaiting events on the Final pass until one arrives with every d clear.
            var changes = scope.y().a as List<*>
            while (changes.any { (it as v2.w_2).d }) {
                changes = scope.p0(v2.o_2.Final).a as List<*>
            }
        }

        @JvmStatic
        suspend fun awaitEachGesture(scope: v2.c0_2, block: suspend v2.c_2.() -> Unit) {
            // The caller's context is captured outside l0, so the loop tests the caller's
            // cancellation. Once that context is inactive, no new round of block starts.
            val context = coroutineContext
            scope.l0 {
                while (context.isActive) {
                    block()
                    // A press still held when block returns is waited out here, so it cannot start
                    // the next round.
                    awaitPointersReleased(this)
                }
            }
        }
        */

        /* library code merged in by R8 (compose-ui's bounds in window); the served jar holds its own copy
        @JvmStatic
        fun boundsInWindow(view: View): i2.e_2 {
            // The location array is the shared field h2.f_2.a and is overwritten by every call.
            // Its values are copied into floats before returning.
            val location = h2.f_2.a
            view.getLocationInWindow(location)
            val left = location[0].toFloat()
            // A view at (10, 20) sized 100x50 gives left 10, top 20, right 110, bottom 70.
            return i2.e_2(left, location[1].toFloat(), view.width + left, location[1].toFloat() + view.height)
        }
        */

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        /* library code merged in by R8 (compose-ui's composable call and view focus search); the served jar holds its own copy
        @JvmStatic
        fun invokeComposable(composer: q1.m_2, composable: Function2) {
            @Suppress("UNCHECKED_CAST")
            val function = composable as Function2<q1.l_2, Int, Unit>
            function(composer, 1)
        }

        @JvmStatic
        fun requestFocusIn(view: View, direction: Int?, previouslyFocusedRect: Rect?): Boolean {
            return if (view !is ViewGroup) {
                view.requestFocus(direction!!, previouslyFocusedRect)
            } else if (view.isFocused) {
                true
            } else if (view.isFocusable && !view.hasFocus()) {
                view.requestFocus(direction!!, previouslyFocusedRect)
            } else if (view is c3.o_2) {
                view.requestFocus(direction!!, previouslyFocusedRect)
            } else if (previouslyFocusedRect != null) {
                val next = FocusFinder.getInstance().findNextFocusFromRect(view, previouslyFocusedRect, direction!!)
                // The view itself is used only when no candidate is found. A candidate that
                // refuses focus makes the call return false.
                next?.requestFocus(direction, previouslyFocusedRect)
                    ?: view.requestFocus(direction, previouslyFocusedRect)
            } else {
                // The search starts from the currently focused descendant, or from no view when
                // nothing inside has focus.
                val focused = if (view.hasFocus()) view.findFocus() else null
                val next = FocusFinder.getInstance().findNextFocus(view, focused, direction!!)
                next?.requestFocus(direction) ?: view.requestFocus(direction)
            }
        }
        */

        @JvmStatic
        fun makeActivityBarsTransparent(activity: BaseActivity<*>) {
            val window = activity.window
            if (window != null) {
                // Unlike the dialog variant, this also lets the window extend past the screen
                // limits.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }

        @JvmStatic
        fun makeDialogBarsTransparent(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }

        /* library code merged in by R8 (compose-ui's focus-direction conversions); the served jar holds its own copy
        @JvmStatic
        fun toViewFocusDirection(direction: Int): Int? = when {
            h2.c_2.a(direction, 5) -> View.FOCUS_UP
            h2.c_2.a(direction, 6) -> View.FOCUS_DOWN
            h2.c_2.a(direction, 3) -> View.FOCUS_LEFT
            h2.c_2.a(direction, 4) -> View.FOCUS_RIGHT
            h2.c_2.a(direction, 1) -> View.FOCUS_FORWARD
            h2.c_2.a(direction, 2) -> View.FOCUS_BACKWARD
            else -> null
        }

        @JvmStatic
        fun fromViewFocusDirection(direction: Int): h2.c_2? = when (direction) {
            View.FOCUS_BACKWARD -> h2.c_2(2)
            View.FOCUS_FORWARD -> h2.c_2(1)
            View.FOCUS_LEFT -> h2.c_2(3)
            View.FOCUS_UP -> h2.c_2(5)
            View.FOCUS_RIGHT -> h2.c_2(4)
            View.FOCUS_DOWN -> h2.c_2(6)
            else -> null
        }
        */

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        /* library code merged in by R8 (protobuf's UTF-8 check); the served jar holds its own copy
        /** Checks whether bytes in [start, end) form well-formed UTF-8. */
        @JvmStatic
        fun isValidUtf8(bytes: ByteArray, start: Int, end: Int): Boolean {
            var index = start
            // ASCII fast path: non-negative bytes are single-byte characters. An empty range ends
            // with state 0 and is valid.
            while (index < end && bytes[index] >= 0) {
                index++
            }
            val state = run {
                while (index < end) {
                    val next = index + 1
                    val first = bytes[index].toInt()
                    if (first < 0) {
                        // As signed bytes, values below -32 are 0x80–0xDF.
                        if (first < -32) {
                            // two-byte sequence
                            if (next >= end) {
                                // A lone lead byte at the end returns its own negative value,
                                // which is nonzero, so the range is invalid.
                                return@run first
                            }
                            // The bound -62 (0xC2) rejects stray continuation bytes and the
                            // overlong leads 0xC0 and 0xC1. A continuation byte is at most -65
                            // (0xBF).
                            if (first >= -62) {
                                index += 2
                                if (bytes[next] <= -65) {
                                    continue
                                }
                            }
                        } else if (first < -16) {
                            // three-byte sequence
                            if (next >= end - 1) {
                                return@run me_2.a(bytes, next, end)
                            }
                            val third = index + 2
                            val second = bytes[next].toInt()
                            // After 0xE0 the second byte must be at least 0xA0, which rejects
                            // overlong forms. After 0xED it must be below 0xA0, which rejects
                            // surrogates.
                            if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                                index += 3
                                if (bytes[third] <= -65) {
                                    continue
                                }
                            }
                        } else {
                            // four-byte sequence
                            if (next >= end - 2) {
                                return@run me_2.a(bytes, next, end)
                            }
                            val third = index + 2
                            val second = bytes[next].toInt()
                            if (second <= -65) {
                                // This rejects leads above 0xF4, overlong forms after 0xF0, and
                                // code points beyond U+10FFFF.
                                if (((second + 112) + (first shl 28)) shr 30 == 0) {
                                    val fourth = index + 3
                                    if (bytes[third] <= -65) {
                                        index += 4
                                        if (bytes[fourth] <= -65) {
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                        // A bad lead or continuation byte ends the scan with -1.
                        return@run -1
                    }
                    index = next
                }
                0
            }
            return state == 0
        }
        */
    }
}
