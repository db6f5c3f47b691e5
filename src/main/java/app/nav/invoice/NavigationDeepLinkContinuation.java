package app.nav.invoice;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.trip_detail.InvoiceDetailNavigationDeepLink", f = "TripDetailFragment.kt", l = {362}, m = "navigation")
public final class NavigationDeepLinkContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final InvoiceDetailDeepLink owner;
    // These fields hold the values handle needs after it resumes from its suspension point.
    public ComponentActivity activity;
    public Bundle bundle;

    public NavigationDeepLinkContinuation(InvoiceDetailDeepLink invoiceDetailNavigationDeepLink, ContinuationImpl continuation) {
        super(continuation);
        this.owner = invoiceDetailNavigationDeepLink;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // This runs when the suspended handle call resumes. handle reads result and label from
        // this object rather than from its null arguments.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, null, null, this);
    }
}
