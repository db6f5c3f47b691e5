/*
 * Holds the suspended state of StatusDriverDeepLink.navigation: the result, the state label, and
 * the activity and bundle kept across the suspension. When resumed, it re-enters navigation.
 */
package app.deeplink3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.e_2;

/**
 * Continuation of the suspending navigation call of {@link StatusDriverDeepLink}.
 */
@e_2(
        c = "net.zallerel.driver.app.ui.main.fragment.status_driver.StatusDriverNavigationDeepLink",
        f = "StatusFragment.kt",
        l = {195},
        m = "navigation"
)
public final class StatusNavigationContinuation extends gl.c_2 {
    public Object result;
    public int label;
    public final StatusDriverDeepLink owner;
    public ComponentActivity activity;
    public Bundle bundle;

    public StatusNavigationContinuation(StatusDriverDeepLink owner,
                                        gl.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Setting the sign bit tells navigation that it is being resumed with this continuation,
        // so it reads the state from these fields instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.navigation(null, null, null, this);
    }
}
