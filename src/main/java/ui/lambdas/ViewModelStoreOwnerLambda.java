/*
 * Reads the owner from the Lazy on each call to e. It returns the owner's l() when the owner
 * implements HasDefaultViewModelProviderFactory and that result is not null. In the other cases,
 * an owner without that interface or a null l(), it falls back to the fragment's own l().
 */
package ui.lambdas;

import al.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.e1_2;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import nl.Function0;

import ol.Lambda;

public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {
    public final MainNavFragment fragment;

    public final Object stateFlow;

    public ViewModelStoreOwnerLambda(MainNavFragment fragment, Lazy stateFlow) {
        super(0);
        this.fragment = fragment;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object e() {
        ViewModelStoreOwner owner;
        owner = ((ViewModelStoreOwner) ((Lazy) stateFlow).getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        {
            factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? ((HasDefaultViewModelProviderFactory) owner) : null;
        }
        e1_2 factory = (factoryOwner != null) ? factoryOwner.l() : null;
        return (factory != null) ? factory : fragment.l();
    }
}
