/*
 * Resumption frame for the suspending navigation call of RateNavigationDeepLink. When resumed, it
 * stores the incoming value, flags label and re-enters navigation with null arguments and this
 * frame as the continuation.
 */
package app.rating;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.app.ui.common.notify_rating.RateNavigationDeepLink", f = "RatingBottomSheetFragment.kt", l = {225, 227}, m = "navigation")
public final class NavigationContinuation extends c_2 {
    public RateNavigationDeepLink Companion;
    public ComponentActivity args;
    public Bundle bundle;
    public Object result;
    public final RateNavigationDeepLink deepLink;
    public int label;

    public NavigationContinuation(RateNavigationDeepLink rateNavigationDeepLink, c_2 completion) {
        super(completion);
        this.deepLink = rateNavigationDeepLink;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this frame as resumed without changing its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.deepLink.navigation(null, null, null, this);
    }
}
