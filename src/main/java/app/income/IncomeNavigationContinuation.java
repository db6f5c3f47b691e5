/*
 * Saved state for the suspending navigation() call of IncomeDeepLinkHandler: it keeps the link,
 * activity, bundle and step label between suspensions, and invokeSuspend re-enters navigation()
 * with this object when a suspended step completes.
 */
package app.income;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.DebugMetadata;
import gl.ContinuationImpl;

@DebugMetadata(c = "net.zallerel.driver.app.ui.common.notify_income.IncomeNavigationDeepLink", f = "IncomeDialogFragment.kt", l = {126, 128}, m = "navigation")
public final class IncomeNavigationContinuation extends ContinuationImpl {
    public IncomeDeepLinkHandler link;
    public ComponentActivity activity;
    public Bundle bundle;
    public Object continuationResult;
    public int label;
    public final IncomeDeepLinkHandler navigator;

    public IncomeNavigationContinuation(IncomeDeepLinkHandler navigator, ContinuationImpl flowIntoContinuation) {
        super(flowIntoContinuation);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The finished step's result is kept here so navigation() can read it after resuming.
        this.continuationResult = obj;
        this.label |= Integer.MIN_VALUE;
        return navigator.navigation(null, null, null, this);
    }
}
