/*
 * Two-argument callback for a RateLeftMenuViewItem view that sends the fixed account deeplink,
 * ignoring which view and item it received.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.main.fragment.left_menu.adapters.RateLeftMenuViewItem;
import kotlin.jvm.internal.Intrinsics;



public final class NavigateToAccountLambda extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NavigateToAccountLambda INSTANCE = new NavigateToAccountLambda(2);

    public NavigateToAccountLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        RateLeftMenuViewItem item = (RateLeftMenuViewItem) obj2;
        // Both arguments must be non-null even though they are unused; a null throws before any
        // deeplink is sent.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
        String deeplink = "exampleapp://account";
        NavigationViewKt.sendDeeplink(deeplink, null);
        return Unit.INSTANCE;
    }
}
