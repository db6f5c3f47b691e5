/*
 * Reads the owner from the Lazy each time e runs. If that owner also implements
 * HasDefaultViewModelProviderFactory, e returns the owner's m(); otherwise it returns the static
 * value d6.a_2.a_3.b. The field named stateFlow holds that Lazy.
 */
package ui.lambdas;

import al.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import nl.Function0;

import ol.Lambda;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final Object stateFlow;

    public ViewModelOwnerLambda(Lazy stateFlow) {
        super(0);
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
        return (factoryOwner != null) ? factoryOwner.m() : d6.a_2.a_3.b;
    }
}
