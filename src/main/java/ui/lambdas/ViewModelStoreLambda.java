/*
 * Zero-argument function over a MainNavFragment that returns fragment.Y().v() for kind 0 and
 * fragment.Y().l() for any other kind. Y() is called again on every invocation.
 */
package ui.lambdas;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

import nl.Function0;

import ol.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final MainNavFragment fragment;

    public ViewModelStoreLambda(MainNavFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 0: {
                return fragment.Y().v();
            }
            default: {
                return fragment.Y().l();
            }
        }
    }
}
