/*
 * Returns the creation extras of the activity hosting the main-nav fragment.
 */
package heatmap.observers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

public final class MainNavOwnerLambda extends Lambda implements Function0 {
    public final MainNavFragment fragment;

    public MainNavOwnerLambda(MainNavFragment mainNavFragment) {
        super(0);
        this.fragment = mainNavFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
