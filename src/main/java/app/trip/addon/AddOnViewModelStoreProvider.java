package app.trip.addon;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.l_2;

import al.i_2;

import ol.m_2;

/**
 * Same logic as AddOnViewModelStoreFactory: it resolves the lazy value and returns its m() when it
 * is an l_2, or d6.a_2.a_3.b otherwise.
 */
public final class AddOnViewModelStoreProvider extends m_2 implements nl.a_2 {
    public final Object viewModelLazy;

    public AddOnViewModelStoreProvider(i_2 lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object e() {
        i1_2 ownerView = (i1_2) ((i_2) viewModelLazy).getValue();
        l_2 owner;
        if (ownerView instanceof l_2) {
            owner = (l_2)ownerView;
        } else {
            owner = null;
        }
        // The fallback applies only when the resolved value is not an l_2.
        Object store = owner != null ? owner.m() : d6.a_2.a_3.b;
        return store;
    }
}
