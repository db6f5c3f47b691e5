/*
 * Android view and coroutine helpers: a suspending delay tied to a view, a drawable lookup through
 * i0_2, a null-safe equality test, reuse of a cancellable continuation cached in an f_2, and a
 * width setter.
 */
package view.util;

import app.support.s_2;

import al.w_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.i0_2;

import gl.c_2;

import io.b_2;
import io.k_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import no.f_2;
import no.g_2;
import no.x_2;

import viewflow.AwaitViewDelayBlock;

public final class ViewExtensionsKt {
    public static final Object awaitViewDelay(View view, long delay, c_2 continuation) {
        Object result = s_2.i(s_2.d(new AwaitViewDelayBlock(view, delay, null)), continuation);
        // A suspension marker from s_2.i is passed back so the caller suspends; any other result
        // is replaced by w_2.a.
        return result == fl.a_2.COROUTINE_SUSPENDED ? result : w_2.a;
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return i0_2.d().f(context, resId);
    }

    /**
     * (null, null) gives true and (null, x) gives false; otherwise the result is
     * first.equals(second).
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static final k_2 claimCancellable(el.d_2 continuation) {
        if (!(continuation instanceof f_2)) {
            return new k_2<>(1, continuation);
        }
        f_2 dispatched = (f_2) continuation;
        k_2 claimed;
        // Take over the cancellable continuation cached by the dispatched continuation, if any.
        while (true) {
            AtomicReferenceFieldUpdater updater = f_2.u;
            Object state = updater.get(dispatched);
            x_2 claimedMarker = g_2.b;
            // A null state is swapped for the marker with nothing to reuse. A k_2 is taken only if
            // compareAndSet wins, else the loop retries. The marker or a Throwable just loops
            // again, and any other state throws.
            if (state == null) {
                updater.set(dispatched, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof k_2) {
                if (updater.compareAndSet(dispatched, state, claimedMarker)) {
                    claimed = (k_2) state;
                    break;
                }
            } else if (state != claimedMarker && !(state instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = k_2.t;
            Object claimedState = stateUpdater.get(claimed);
            k_2 reusable = null;
            // A claimed k_2 whose io.s_2 state has a non-null d gets m() and is dropped; any other
            // is reset through s and t and returned.
            if (claimedState instanceof io.s_2 && ((io.s_2) claimedState).d != null) {
                claimed.m();
            } else {
                k_2.s.set(claimed, 536870911);
                stateUpdater.set(claimed, b_2.n);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new k_2<>(2, continuation);
    }

    public static final void setViewWidth(View view, int width) {
        ol.k_2.g("<this>", view);
        // The layout params are changed in place, so requestLayout is needed for the new width to
        // apply.
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
