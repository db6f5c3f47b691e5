/*
 * Keeps the state of a suspended GeneralDeepLinkHandler.navigation call: the activity and bundle
 * it uses, plus the resumed value and label. It sends each resume back into navigation.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.c_2;
import gl.e_2;

@e_2(c = "net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuNavigationDeepLink", f = "LeftMenuFragment.kt", l = 267, m = "navigation")
public final class NavigationContinuation extends c_2 {
    public ComponentActivity componentActivity;
    public Bundle bundle;
    public Object result;
    public int label;
    public final GeneralDeepLinkHandler handler;

    public NavigationContinuation(GeneralDeepLinkHandler generalDeepLinkHandler, c_2 continuation) {
        super(continuation);
        this.handler = generalDeepLinkHandler;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume before navigation is re-entered with null arguments
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.handler.navigation(null, null, null, this);
    }
}
