/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards each value to that
 * function.
 */
package heatmap.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Lambda function;

    public LiveDataObserverWrapper(Function1 function1) {
        // The function must be a Lambda instance, or this cast throws.
        this.function = (Lambda) function1;
    }

    public final boolean equals(Object obj) {
        // Equality and hash follow the wrapped function, so two wrappers around the same function
        // are equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1) this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        ((Function1) this.function).invoke(obj);
    }
}
