package app.ui.hilt;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

public final class TripDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final ProducerScope $callback;

    public TripDismissListener(ProducerScope channelOwner) {
        this.$callback = channelOwner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        // Every dismiss passes Unit to $callback.t. No dialog data is forwarded.
        this.$callback.offer(Unit.INSTANCE);
    }
}
