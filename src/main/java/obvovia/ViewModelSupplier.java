/*
 * Returns the view-model store of the owner held in the lazy value; kind changes nothing, as both
 * branches do the same.
 */
package obvovia;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object lazy;

    public ViewModelSupplier(Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the lazy value creates the owner on the first call.
                return ((ViewModelStoreOwner) ((Lazy) lazy).getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) ((Lazy) lazy).getValue()).getViewModelStore();
        }
    }
}
