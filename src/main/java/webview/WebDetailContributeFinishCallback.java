package webview;

import net.zallerel.driver.app.ui.webview.Hilt_WebDetailContributeActivity;

public final class WebDetailContributeFinishCallback implements e.b_2 {
    public final Hilt_WebDetailContributeActivity activity;

    public WebDetailContributeFinishCallback(Hilt_WebDetailContributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.inject();
    }
}
