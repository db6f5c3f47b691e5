/*
 * Holds an Observer adapter that forwards each onChanged value to an ActionLambda. Equality and
 * hash code delegate to the wrapped lambda, so two adapters around the same lambda compare equal.
 * This matters wherever an observer is looked up by equality in a collection.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing;

import androidx.lifecycle.Observer;

import ui.lambdas.ActionLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class OngoingContainer {

    // Adapts a lambda to an Observer, comparing by the wrapped lambda
    public static final class ObserverDelegate implements Observer, FunctionAdapter {
        public final ActionLambda action;

        public ObserverDelegate(ActionLambda actionLambda) {
            this.action = actionLambda;
        }

        @Override
        public final void onChanged(Object value) {
            this.action.invoke(value);
        }

        @Override
        public final boolean equals(Object obj) {
            // Any object that is both an Observer and a FunctionAdapter is compared by its
            // delegate, so equality holds across different adapter classes that wrap the same
            // lambda.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return this.action.equals(((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return this.action;
        }

        @Override
        public final int hashCode() {
            return this.action.hashCode();
        }
    }
}
