package app.ui3;

import al.i_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ol.m_2;

public final class ViewModelFactorySupplier extends m_2 implements nl.a_2 {
    public final Fragment fragment;
    public final Object owner;

    public ViewModelFactorySupplier(Fragment fragment, i_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    /**
     * Prefers the owner's default factory and uses the fragment's own when the owner has none or
     * returns null.
     */
    @Override
    public final Object e() {
        // Throws ClassCastException if the value is not a ViewModelStoreOwner.
        ViewModelStoreOwner value = (ViewModelStoreOwner) ((i_2) owner).getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) value;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
