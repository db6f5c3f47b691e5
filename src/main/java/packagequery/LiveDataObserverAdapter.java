/*
 * Lets LaunchPackageQueryAction observe LiveData by forwarding each changed value to it.
 */
package packagequery;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;


public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final LaunchPackageQueryAction action;

    public LiveDataObserverAdapter(LaunchPackageQueryAction launchPackageQueryAction) {
        this.action = launchPackageQueryAction;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.action;
    }

    @Override
    public final void onChanged(Object obj) {
        this.action.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes by the wrapped action, so two adapters around one action count as the same
        // observer in equals-based lookups such as observer removal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return this.action.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash matches equals by using the action's hash.
        return this.action.hashCode();
    }
}
