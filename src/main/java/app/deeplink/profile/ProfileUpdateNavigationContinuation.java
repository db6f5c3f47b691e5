package app.deeplink.profile;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.ContinuationImpl;
import gl.DebugMetadata;

/**
 * Holds the suspended state of the navigation call, keeping the activity and the bundle across its
 * suspension point.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateNavigationDeepLink", f = "ProfileUpdateFragment.kt", l = {142}, m = "navigation")
public final class ProfileUpdateNavigationContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public Bundle bundle;
    public Object result;
    public int state;
    public final ProfileUpdateDeepLink outer;

    public ProfileUpdateNavigationContinuation(ProfileUpdateDeepLink outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume. handle then reads its state from
        // this object instead of from the null arguments.
        this.state |= Integer.MIN_VALUE;
        return this.outer.handle(null, null, null, this);
    }
}
