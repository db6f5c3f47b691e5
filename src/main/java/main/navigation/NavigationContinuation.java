package main.navigation;

import androidx.activity.ComponentActivity;

@gl.e_2(c = "net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavNavigationDeepLink", f = "MainNavNavigationDeepLink.kt", l = { 24 }, m = "navigation")
public final class NavigationContinuation extends gl.c_2 {
    public ComponentActivity activity;
    public Object result;
    public int label;
    // The handler that owns this suspended state.
    public final HomeDeepLinkHandler owner;

    public NavigationContinuation(HomeDeepLinkHandler owner, gl.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // The top bit marks a resumed call. handle is re-entered with this continuation and null
        // arguments; the activity and label saved here carry the state across the suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
