/*
 * Feeds each vertical scroll position of a View into a coroutine producer channel; horizontal and
 * previous offsets are ignored, and offer returns without blocking when the channel cannot take
 * the value.
 */
package app.ui4;

import android.view.View;
import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final ProducerScope callback;

    public ScrollChangeListener(ProducerScope channel) {
        this.callback = channel;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.callback.offer(Integer.valueOf(scrollY));
    }
}
