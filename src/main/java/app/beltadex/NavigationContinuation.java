package app.beltadex;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutNavigationDeepLink", f = "BeltaDexTimeoutDialogFragment.kt", l = {123, 125}, m = "navigation")
public final class NavigationContinuation extends ContinuationImpl {
    public BeltaDexTimeoutNavigationDeepLink deepLink;
    public ComponentActivity activity;
    public Object result;
    public int label;
    public final BeltaDexTimeoutNavigationDeepLink owner;
    public NavigationContinuation(BeltaDexTimeoutNavigationDeepLink beltaDexTimeoutDeepLink, ContinuationImpl completion) {
        super(completion);
        this.owner = beltaDexTimeoutDeepLink;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value before re-entering navigation, which is handed this object.
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.navigation(null, null, null, this);
    }
}
