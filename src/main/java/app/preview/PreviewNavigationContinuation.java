package app.preview;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import gl.ContinuationImpl;
import gl.DebugMetadata;

/**
 * Suspension state for PreviewNavigationDeepLink.navigation: bundle and activity keep that
 * function's values across a suspension, label holds its resume point, and result holds the value
 * it resumes with.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewNavigationDeepLink", f = "PreviewFragment.kt", l = 0x53, m = "navigation")
public final class PreviewNavigationContinuation extends ContinuationImpl {
    public Bundle bundle;
    public Object result;
    public int label;
    public final PreviewNavigationDeepLink outer;
    public ComponentActivity activity;

    public PreviewNavigationContinuation(PreviewNavigationDeepLink previewNavigationDeepLink, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = previewNavigationDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption; label 1, for example, becomes
        // 0x80000001 before navigation runs again with this object and null for its other three
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.navigation(null, null, null, this);
    }
}
