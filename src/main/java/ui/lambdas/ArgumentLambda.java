/*
 * Zero-argument function whose kind picks what e returns from source. Kind 0 returns source itself
 * as a MainNavFragment, and kind 1 returns MainActivity's l(). Kind 2 returns the result of the
 * TripFragmentFactoryLambda cast to ViewModelStoreOwner. Any other kind returns v() of the owner
 * read from the Lazy.
 */
package ui.lambdas;

import al.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.callbacks.TripFragmentFactoryLambda;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import nl.Function0;

import ol.Lambda;

public final class ArgumentLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public ArgumentLambda(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 0: {
                return (MainNavFragment) source;
            }
            case 1: {
                return ((MainActivity) source).l();
            }
            case 2: {
                return (ViewModelStoreOwner) ((TripFragmentFactoryLambda) source).e();
            }
            default: {
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).v();
            }
        }
    }
}
