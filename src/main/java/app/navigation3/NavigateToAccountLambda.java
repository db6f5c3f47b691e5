package app.navigation3;

import al.w_2;

import android.view.View;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.main.fragment.left_menu.adapters.RateLeftMenuViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

public final class NavigateToAccountLambda extends m_2 implements p_2 {
    /**
     * Captures no state, so one shared instance serves every use. The arity of 2 matches the two
     * parameters of B.
     */
    public static final NavigateToAccountLambda INSTANCE = new NavigateToAccountLambda(2);

    public NavigateToAccountLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        View view = (View) obj;
        RateLeftMenuViewItem item = (RateLeftMenuViewItem) obj2;
        // Both arguments are checked and otherwise unused.
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("<anonymous parameter 1>", item);
        String deeplink = "exampleapp://account";
        NavigationViewKt.openDeepLink(deeplink, null);
        return w_2.a;
    }
}
