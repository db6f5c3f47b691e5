package app.trip.addon;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.l_2;

import al.i_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.m_2;

/**
 * Resolves the lazy value and returns its l() result when it is an l_2. If it is not, or if that
 * call returns null, it uses the fragment's own l().
 */
public final class DefaultViewModelFactoryProvider extends m_2 implements nl.a_2 {
    public final TripFragment fragment;
    public final Object viewModelLazy;

    public DefaultViewModelFactoryProvider(TripFragment tripFragment, i_2 lazy) {
        super(0);
        this.fragment = tripFragment;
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

        e1_2 factory;
        if (owner != null) {
            factory = owner.l();
            // A null factory from the owner falls through to the fragment's factory, so this never
            // returns the owner's null.
            if (factory == null) {
                factory = fragment.l();
            }
        } else {
            factory = fragment.l();
        }

        return factory;
    }
}
