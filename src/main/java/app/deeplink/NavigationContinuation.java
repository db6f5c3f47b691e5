/*
 * A suspend-function continuation that carries the state of handle on ShareLocationDeepLinkHandler
 * across a suspension and re-enters it when resumed.
 */
package app.deeplink;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.PartnerNavigationDeepLink", f = "ConfirmShareLocationDialog.kt", l = {104}, m = "navigation")
public final class NavigationContinuation extends ContinuationImpl {

    public Object resultValue;
    public final ShareLocationDeepLinkHandler owner;
    public int labelState;

    public Bundle bundleArg;
    public ComponentActivity activityArg;

    public NavigationContinuation(ShareLocationDeepLinkHandler shareLocationDeepLinkHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = shareLocationDeepLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the sign bit of labelState, the Kotlin coroutine convention for marking a resume.
        // handle is then called with this continuation and null for its other three arguments.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, this);
    }
}
