package app.trip.addon;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.l_2;

import al.i_2;

import ol.m_2;

/**
 * Resolves the lazy value. If it is an l_2, it returns that object's m(); otherwise it returns the
 * fallback d6.a_2.a_3.b.
 */
public final class AddOnViewModelStoreFactory extends m_2 implements nl.a_2 {
    public final Object viewModelLazy;

    public AddOnViewModelStoreFactory(i_2 lazy) {
        super(0);
        this.viewModelLazy = lazy;
    }

    @Override
    public final Object e() {
        // The lazy value is resolved on every call, and it must be an i1_2, or the cast throws.
        i1_2 ownerView = (i1_2) ((i_2)viewModelLazy).getValue();
        l_2 owner;
        if (ownerView instanceof l_2) {
            owner = (l_2)ownerView;
        } else {
            owner = null;
        }

        Object store;
        if (owner != null) {
            store = owner.m();
        } else {
            store = d6.a_2.a_3.b;
        }

        return store;
    }
}
