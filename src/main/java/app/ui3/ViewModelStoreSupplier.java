package app.ui3;

import al.i_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ol.m_2;

public final class ViewModelStoreSupplier extends m_2 implements nl.a_2 {
    public final Object owner;

    public ViewModelStoreSupplier(i_2 owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Falls back to d6.a_2.a_3.b when the owner has no default factory.
     */
    @Override
    public final Object e() {
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((i_2) owner).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) value;
        } else {
            factoryOwner = null;
        }
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : d6.a_2.a_3.b;
    }
}
