/*
 * Wraps a ChargeIconBinder function as a LiveData Observer and passes each changed value straight
 * to the binder. Equality and hash code follow the wrapped binder, so two observers around the
 * same binder count as the same observer.
 */
package app.charge.refresh;

import androidx.lifecycle.Observer;

import functions.Function1;

import jvmsupport.FunctionAdapter;

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeIconBinder;

public final class ChargeObserver implements Observer, FunctionAdapter {
    public final ChargeIconBinder binder;
    public ChargeObserver(ChargeIconBinder chargeIconBinder) {
        super();
        this.binder = chargeIconBinder;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.binder;
    }

    /**
     * Hashes the binder alone to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.binder.hashCode();
    }

    @Override
    public final void onChanged(Object object) {
        this.binder.invoke(object);
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter whose delegate equals this
     * binder; anything else, null included, gives false.
     */
    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            Function1 delegate = ((FunctionAdapter)object).getFunctionDelegate();
            result = this.binder.equals(delegate);
        }
        return result;
    }
}
