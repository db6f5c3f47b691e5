/*
 * Supplies a ViewModelStoreOwner chosen by switchId. 0 asks the captured TripOwnerSupplier for
 * one, and any other value reads the owner value held in a StoreHolder.
 */
package app.observers;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.callbacks.TripOwnerSupplier;

import app.ui.holder.StoreHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int switchId;
    public final Object capturedRef;

    public ViewModelStoreLambda(int switchId, Object capturedRef) {
        super(0);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                return (ViewModelStoreOwner) ((TripOwnerSupplier) capturedRef).invoke();

            default:
                // Reads the current value on each call instead of caching it.
                return ((StoreHolder) capturedRef).owner.value;
        }
    }
}
