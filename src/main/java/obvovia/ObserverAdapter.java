/*
 * Wraps a one-argument function as a LiveData Observer, forwarding each changed value to it.
 */
package obvovia;

import androidx.lifecycle.Observer;

import nl.Function1;

import ol.FunctionAdapter;
import ol.Lambda;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final Lambda function;

    public ObserverAdapter(Function1 function) {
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
        boolean z = false;
        // Equality goes by the wrapped function only, so an adapter built separately around the
        // same function is found by equality-based lookups.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function1 function1 = ((FunctionAdapter) obj).getFunctionDelegate();
        if (this.function.equals(function1)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also looks only at the function.
        return this.function.hashCode();
    }
}
