/*
 * Stores the suspended state of PartnerNavigationDeepLink.navigation: the activity, the saved
 * Bundle, the resume result and the label. When resumed, it records the result, sets the label's
 * sign bit and calls navigation again with null arguments and itself as the continuation.
 */
package app.deeplink5;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.PartnerNavigationDeepLink", f = "ConfirmDeliveryDialog.kt", l = {113}, m = "navigation")
public final class NavigationContinuation extends c_2 {
    public Object result;
    public final PartnerNavigationDeepLink outer;
    public ComponentActivity activity;
    public Bundle savedState;
    public int label;

    public NavigationContinuation(PartnerNavigationDeepLink outer, c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The top bit marks this label as a resumed call while keeping the lower bits as they are.
        this.label |= Integer.MIN_VALUE;
        return outer.navigation(null, null, null,  this);
    }
}
