/*
 * Resumes AutoAcceptDeepLink.navigation after it suspends, keeping the activity, deep link and
 * last result in fields for the resumed run.
 */
package app.navigation2;

import androidx.activity.ComponentActivity;

import gl.ContinuationImpl;
import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.setting.AutoAcceptNavigationDeepLink", f = "SettingFragment.kt", l = {339}, m = "navigation")
public final class AutoAcceptNavigationContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public ComponentActivity activity;
    public String deepLink;
    public final AutoAcceptDeepLink owner;

    public AutoAcceptNavigationContinuation(AutoAcceptDeepLink owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of suspendFlags tells navigation that this is a resumed call rather
        // than a fresh one, so it is re-entered with nulls and this object.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.navigation(null, null, null, this);
    }
}
