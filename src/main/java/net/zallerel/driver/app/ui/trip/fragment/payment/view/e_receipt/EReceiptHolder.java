/*
 * Holds ObserverAdapter, which lets a Kotlin Function1 be registered where an androidx LiveData
 * Observer is required. Each onChanged call is passed to the wrapped function, and equals and
 * hashCode both go through that function so adapters around it behave as one observer in maps and
 * removals.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class EReceiptHolder {

    // Wraps a function as a LiveData observer; equality follows the wrapped function.
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Lambda function;

        public ObserverAdapter(Function1 function1) {
            // The cast means the function must extend Lambda; any other Function1 throws
            // ClassCastException here at construction.
            this.function = (Lambda) function1;
        }

        @Override
        public final boolean equals(Object other) {
            // Only an object that is both an Observer and a FunctionAdapter can be equal, so a
            // plain Observer never matches even when it wraps the same behaviour.
            if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                return false;
            }
            return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return (Function1) this.function;
        }

        @Override
        public final int hashCode() {
            // Hashing the wrapped function keeps hashCode consistent with equals: two adapters
            // around one function give the same hash.
            return this.function.hashCode();
        }

        /**
         * The function's return value is ignored; the observer only forwards the new LiveData
         * value.
         */
        @Override
        public final void onChanged(Object t) {
            ((Function1) this.function).invoke(t);
        }
    }
}
