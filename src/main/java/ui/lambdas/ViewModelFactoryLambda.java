/*
 * Zero-argument function whose kind 0 returns Y().l() of a MainNavFragment source. Any other kind
 * calls e on a FragmentLambda source and casts the result to ViewModelStoreOwner; a result that is
 * not an owner fails with ClassCastException.
 */
package ui.lambdas;

import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import nl.Function0;

import ol.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public ViewModelFactoryLambda(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 0: {
                return ((MainNavFragment) source).Y().l();
            }
            default: {
                return (ViewModelStoreOwner) ((FragmentLambda) source).e();
            }
        }
    }
}
