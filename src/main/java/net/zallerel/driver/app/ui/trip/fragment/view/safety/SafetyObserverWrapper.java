/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer that forwards each changed value to
 * that function. Equality and hash follow the wrapped function, so wrappers around the same lambda
 * are treated as the same observer.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class SafetyObserverWrapper implements Observer, FunctionAdapter {
    public final Lambda function;

    public SafetyObserverWrapper(Function1 function1) {
        // Only Lambda subclasses are accepted; any other Function1 fails this cast with
        // ClassCastException.
        this.function = (Lambda) function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1) this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        ((Function1) this.function).invoke(p0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches only objects that are both Observer and FunctionAdapter with an equal delegate,
        // consistent with the function-based hashCode.
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? this.function.equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
