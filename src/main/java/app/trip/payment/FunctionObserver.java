/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and forwards each value to that
 * function. Equality and hashing are based on the wrapped function, so two adapters around the
 * same function match.
 */
package app.trip.payment;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserver
implements Observer, FunctionAdapter {
    public final Lambda function;

    public FunctionObserver(Function1 function1) {
        // The argument must be a Lambda subclass, otherwise this cast throws ClassCastException.
        this.function = (Lambda)function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return (Function1)this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        ((Function1)this.function).invoke(p0);
    }

    @Override
    public final boolean equals(Object object2) {
        boolean bl = object2 instanceof Observer;
        boolean bl2 = false;
        // Anything that is not both an Observer and a FunctionAdapter compares unequal, and so
        // does null.
        if (bl && object2 instanceof FunctionAdapter) {
            Function1 function1 = (Function1) ((FunctionAdapter)object2).getFunctionDelegate();
            bl2 = this.function.equals(function1);
        }
        return bl2;
    }

    @Override
    public final int hashCode() {
        // Uses the wrapped function's hash, consistent with equals above.
        return this.function.hashCode();
    }
}
