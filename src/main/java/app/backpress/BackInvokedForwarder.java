/*
 * Adapts a Kotlin Function0 to the platform OnBackInvokedCallback, so each onBackInvoked call runs
 * the stored function and drops its result.
 */
package app.backpress;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackInvokedForwarder implements OnBackInvokedCallback {

    public final Function0 callback;

    public BackInvokedForwarder(Function0 function0) {
        this.callback = function0;
    }

    public final void onBackInvoked() {
        callback.invoke();
    }

}
