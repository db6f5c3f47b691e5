/*
 * Supplies CreationExtras lazily from the owner held in the Lazy. invoke resolves that owner and
 * returns its default extras, or CreationExtras.Empty when the owner has no default factory.
 */
package trip2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Object flowSource;

    public ViewModelStoreProvider(Lazy flowSource) {
        super(0);
        this.flowSource = flowSource;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory defaultOwner;
        ViewModelStoreOwner lazy = (ViewModelStoreOwner) ((Lazy) flowSource).getValue();

        if (lazy instanceof HasDefaultViewModelProviderFactory) {
            defaultOwner = (HasDefaultViewModelProviderFactory) lazy;
        } else {
            defaultOwner = null;
        }
        // Falling back to Empty means callers never get null when the owner implements only
        // ViewModelStoreOwner.
        return defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
