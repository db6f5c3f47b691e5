/*
 * Zero-argument action whose kind picks the work done on target. Kind 0 runs a SettingsLambda and
 * returns Unit, 1 passes an Object[] to g_2.c, 2 reads the holder's provider, 3 resolves a Lazy
 * ViewModelStoreOwner and returns its v(), and any other kind calls l() on a MainActivity.
 */
package app.ui;

import al.Lazy;
import al.Unit;

import androidx.lifecycle.ViewModelStoreOwner;

import app.observers.SettingsLambda;

import di.ComponentHolder;

import net.zallerel.driver.app.ui.main.MainActivity;

import nl.Function0;

import ol.Lambda;

public final class MainActionLambda extends Lambda implements Function0 {

    public final int kind;
    /**
     * Its runtime type must match kind, otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public MainActionLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SettingsLambda) this.target).invoke();
                return Unit.a;
            case 1:
                return com.google.android.material.internal.g_2.c((Object[]) this.target);
            case 2:
                return ((ComponentHolder) this.target).component.provider.get();
            case 3:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).v();
            default:
                return ((MainActivity) this.target).l();
        }
    }
}
