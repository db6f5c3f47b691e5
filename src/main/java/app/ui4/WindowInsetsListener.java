/*
 * Sends every set of window insets applied to a view into a coroutine producer.
 */
package app.ui4;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import kotlinx.coroutines.channels.ProducerScope;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final ProducerScope sink;

    public WindowInsetsListener(ProducerScope sink) {
        this.sink = sink;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        sink.offer(windowInsets);
        // WindowInsets.CONSUMED exists only from API 30, where consumed insets are not passed on
        // to child views. Older versions return the insets unchanged for the children.
        if (Build.VERSION.SDK_INT >= 30) {
            return WindowInsets.CONSUMED;
        }
        return windowInsets;
    }
}
