package app.backpress;

import android.window.OnBackInvokedCallback;

/**
 * This adapts Android's OnBackInvokedCallback (API 33 and up) to a no-argument function.
 */
public final class BackInvokedForwarder implements OnBackInvokedCallback {

    public final nl.a_2 callback;

    public BackInvokedForwarder(nl.a_2 function0) {
        this.callback = function0;
    }

    public final void onBackInvoked() {
        callback.e();
    }

}
