/*
 * Saved state for the suspending handle call of ServicePriceChangedDeepLink. The fields hold the
 * activity, URL and dialog across the single suspension point, and label records progress.
 */
package app.deeplink.trip;

import androidx.activity.ComponentActivity;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import gl.ContinuationImpl;
import gl.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.deeplink.ConfirmReestimateFeeIdNavigationDeepLink", f = "ConfirmReestimateFeeIdNavigationDeepLink.kt", l = {42}, m = "navigation")
public final class ConfirmReestimateFeeIdContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public String deepLinkUrl;
    public ConfirmVerticalDialogFragment navController;
    public int label;
    public Object result;
    public final ServicePriceChangedDeepLink owner;

    public ConfirmReestimateFeeIdContinuation(ServicePriceChangedDeepLink servicePriceChangedDeepLink, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = servicePriceChangedDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, the usual Kotlin
        // continuation convention.
        this.label |= Integer.MIN_VALUE;
        // The null arguments mean the resumed call relies on the state kept in this object rather
        // than on fresh input.
        return this.owner.handle(null, null, null, this);
    }
}
