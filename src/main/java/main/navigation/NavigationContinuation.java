/*
 * Continuation state for the suspending handle call on HomeDeepLinkHandler; it keeps the activity
 * and the last result across a suspension and resumes by calling handle again with itself.
 */
package main.navigation;

import androidx.activity.ComponentActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavNavigationDeepLink", f = "MainNavNavigationDeepLink.kt", l = { 24 }, m = "navigation")
public final class NavigationContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public Object result;
    public int label;
    public final HomeDeepLinkHandler owner;

    public NavigationContinuation(HomeDeepLinkHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumed call, so handle can tell re-entry from
        // a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
