package app.cod;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.DebugMetadata;
import gl.ContinuationImpl;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.cod.CODNavigationDeepLink", f = "CodFragment.kt", l = {230}, m = "navigation")
public final class CodNavigationContinuation extends ContinuationImpl {
    public ComponentActivity activity;
    public Bundle bundle;
    public Object result;
    public int label;
    public final CodDeepLinkHandler navigator;

    public CodNavigationContinuation(CodDeepLinkHandler navigator, ContinuationImpl flowIntoContinuation) {
        super(flowIntoContinuation);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so handle() continues from this object's state rather
        // than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return navigator.handle(null, null, null, this);
    }
}
