/*
 * Holds the suspended state of a coroutine step for DeepLinkAccountHandler.handle: the resumed
 * result, a label counter, and slots for a Bundle and a ComponentActivity. On resumption, i stores
 * the result, marks the label and re-enters handle with this object as the continuation.
 */
package app.deeplink2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.app.ui.main.fragment.profile.ProfileNavigationDeepLink",
    f = "ProfileFragment.kt", l = {172},
    m = "navigation")
public final class ProfileNavigateContinuation extends c_2 {

    public final DeepLinkAccountHandler owner;

    public Object result;

    public int label;

    public Bundle args;

    public ComponentActivity activity;

    public ProfileNavigateContinuation(DeepLinkAccountHandler owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Sets only the top bit: a label of 1 becomes Integer.MIN_VALUE + 1, and the lower bits
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
