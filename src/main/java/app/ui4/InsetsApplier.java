/*
 * Forwards each window insets pass to a coroutine ProducerScope via offer, then on API 30 and
 * above returns WindowInsets.CONSUMED so the insets stop at this view, returning them unchanged on
 * older versions.
 */
package app.ui4;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import kotlinx.coroutines.channels.ProducerScope;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final ProducerScope insetsHandler;

    public InsetsApplier(ProducerScope insetsHandler) {
        this.insetsHandler = insetsHandler;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        this.insetsHandler.offer(insets);
        WindowInsets result;
        if(Build.VERSION.SDK_INT >= 30) {
            result = WindowInsets.CONSUMED;
        } else {
            result = insets;
        }

        return result;
    }
}
