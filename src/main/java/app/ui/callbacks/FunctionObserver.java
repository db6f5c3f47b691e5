/*
 * Wraps a Kotlin one-argument function so it can be registered as a LiveData Observer, passing
 * each onChanged value straight to that function. Equality and hashing come from the wrapped
 * function, so two separately created wrappers around the same function count as the same
 * observer.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Lambda function;

    public FunctionObserver(Function1 function1) {
        // The cast needs the given function to be a Lambda subclass; any other Function1
        // implementation fails here with ClassCastException.
        this.function = (Lambda) function1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Only an object that is both an Observer and a FunctionAdapter can match, so null and any
        // other type give false.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        if (getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate())) {
            z = true;
        }
        return z;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1) this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        ((Function1) this.function).invoke(obj);
    }
}
