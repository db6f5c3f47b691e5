package packagequery;

import androidx.lifecycle.Observer;

import nl.l_2;

import ol.g_2;

public final class LiveDataObserverAdapter implements Observer, g_2 {
    public final LaunchPackageQueryAction action;

    public LiveDataObserverAdapter(LaunchPackageQueryAction launchPackageQueryAction) {
        this.action = launchPackageQueryAction;
    }

    @Override
    public final l_2 a() {
        return this.action;
    }

    @Override
    public final void onChanged(Object obj) {
        this.action.u(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality follows the wrapped action, so two adapters over the same action match when
        // LiveData looks up an observer by equality; hashCode agrees.
        if ((obj instanceof Observer) && (obj instanceof g_2)) {
            return this.action.equals(((g_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }
}
