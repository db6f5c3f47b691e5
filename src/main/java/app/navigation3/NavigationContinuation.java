package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuNavigationDeepLink", f = "LeftMenuFragment.kt", l = 267, m = "navigation")
public final class NavigationContinuation extends ContinuationImpl {
    public ComponentActivity componentActivity;
    public Bundle bundle;
    public Object result;
    public int label;
    public final GeneralDeepLinkHandler handler;

    public NavigationContinuation(GeneralDeepLinkHandler generalDeepLinkHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = generalDeepLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit of label marks this object as resumed. The nulls are passed because
        // the activity and bundle are kept in its fields.
        return this.handler.navigation(null, null, null, this);
    }
}
