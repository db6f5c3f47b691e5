/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each onChanged value is passed
 * to the function. Equality and hashing follow the wrapped function, so two adapters around the
 * same function compare equal.
 */
package app.flow.progress;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;


public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    public final Lambda function;

    public FunctionObserverAdapter(Function1 function) {
        // The function must be a Lambda subclass, otherwise this cast throws ClassCastException.
        this.function = (Lambda) function;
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
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
