/*
 * Runs one of two unrelated jobs by kind: kind 0 resolves a ViewModelProvider.Factory for a
 * TripFragment, and any other kind builds an abstract interface class descriptor. For kind 0,
 * target is the fragment and argument a lazy view-model store owner; otherwise target is a
 * JvmBuiltInClassDescriptorFactory and argument its StorageManager.
 */
package obvovia;

import al.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import bl.EmptySet;

import ui.CollectionsKt;

import dm.CloneableClassScope;
import dm.JvmBuiltInClassDescriptorFactory;

import dn.Name;

import em.ClassKind;
import em.DeclarationDescriptor;
import em.Modality;
import em.ModuleDescriptor;

import app.descriptors.fragment.ClassDescriptorImpl;
import app.descriptors.fragment.ModuleDescriptorImpl;

import java.util.Collection;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import nl.Function0;
import nl.Function1;

import ol.Lambda;

import tn.StorageManager;

public final class MultiCaseSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiCaseSupplier(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                // An owner without a default provider yields null here, which sends the lookup to
                // the fragment's own factory.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                return factory == null ? ((TripFragment) this.target).getDefaultViewModelProviderFactory() : factory;
            default:
                JvmBuiltInClassDescriptorFactory descriptorFactory = (JvmBuiltInClassDescriptorFactory) this.target;
                Function1<ModuleDescriptor, DeclarationDescriptor> computeContainer = descriptorFactory.b;
                ModuleDescriptorImpl module = descriptorFactory.a;
                // The container comes from applying the factory's module-to-declaration function
                // to its module.
                DeclarationDescriptor container = computeContainer.invoke(module);
                Name name = JvmBuiltInClassDescriptorFactory.g;
                Modality modality = Modality.ABSTRACT;
                ClassKind classKind = ClassKind.INTERFACE;
                // The descriptor gets exactly one supertype, taken from the module.
                Collection supertypes = (Collection) CollectionsKt.listOf(module.q.e());
                StorageManager storageManager = (StorageManager) this.argument;
                // The descriptor is created before its scope because CloneableClassScope takes the
                // descriptor itself; initialize then attaches that scope, so the two steps must
                // stay in this order.
                ClassDescriptorImpl classDescriptor = new ClassDescriptorImpl(container, name, modality, classKind, supertypes, storageManager);
                classDescriptor.initialize(new CloneableClassScope(storageManager, classDescriptor), EmptySet.n, null);
                return classDescriptor;
        }
    }
}
