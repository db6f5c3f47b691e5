package webview;

import net.zallerel.driver.app.ui.webview.Hilt_WebContributeActivity;

public final class WebContributeFinishCallback implements e.b_2 {
    public final Hilt_WebContributeActivity activity;

    public WebContributeFinishCallback(Hilt_WebContributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
