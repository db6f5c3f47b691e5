package app.trip.addon;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a Kotlin Function1 into an Observer by passing each changed value to the function.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Lambda function;

    public ObserverWrapper(Function1 function1) {
        // The argument must be a Lambda subclass, or construction throws ClassCastException.
        this.function = (Lambda) function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1) function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = (Function1) function;
        function1.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean retVal = false;
        // The other object counts as equal only if it is both an Observer and a FunctionAdapter
        // whose delegate equals this function.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            retVal = function.equals(delegate);
        }
        return retVal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
