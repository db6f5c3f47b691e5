/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface for the merge helpers, sending each
 * source change to the wrapped listener. Equality and hashCode follow the wrapped function, so two
 * adapters around the same function compare equal.
 */
package app.ui4;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class SourceObserverAdapter implements Observer, FunctionAdapter {
    public final Lambda function;

    // Store the adapted lambda
    public SourceObserverAdapter(Function1 function1) {
        // The cast requires a Lambda subclass; any other Function1 throws ClassCastException here.
        this.function = (Lambda) function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1) this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Function1) this.function).invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Equality holds only with objects that are both an Observer and a FunctionAdapter
            // wrapping an equal function.
            Object delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            z = this.function.equals(delegate);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
