/*
 * Holds the suspended state of the deep link's navigation call: saved locals, the last resumed
 * result and the state label. Each resume re-enters navigation with this object.
 */
package app.beltadex;

import androidx.activity.ComponentActivity;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutNavigationDeepLink", f = "BeltaDexTimeoutDialogFragment.kt", l = {123, 125}, m = "navigation")
public final class NavigationContinuation extends c_2 {
    public BeltaDexTimeoutNavigationDeepLink deepLink;
    public ComponentActivity activity;
    public Object result;
    public int label;
    public final BeltaDexTimeoutNavigationDeepLink owner;
    public NavigationContinuation(BeltaDexTimeoutNavigationDeepLink beltaDexTimeoutDeepLink, c_2 completion) {
        super(completion);
        this.owner = beltaDexTimeoutDeepLink;
    }
    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so navigation can tell a resume through this continuation
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.navigation(null, null, null, this);
    }
}
