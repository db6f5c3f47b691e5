/*
 * Zero-argument function over a MainNavFragment: kind 0 returns fragment.Y().m(), and any other
 * kind returns the fragment itself. The constructor takes the fragment before kind.
 */
package ui.lambdas;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import nl.Function0;

import ol.Lambda;

public final class FragmentLambda extends Lambda implements Function0 {
    public final int kind;
    public final MainNavFragment fragment;

    public FragmentLambda(MainNavFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 0: {
                return fragment.Y().m();
            }
            default: {
                return fragment;
            }
        }
    }
}
