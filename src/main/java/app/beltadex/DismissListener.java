/*
 * Turns a dialog's dismiss event into a coroutine stream by sending Unit into the given producer's
 * channel each time the dialog is dismissed.
 */
package app.beltadex;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ProducerScope callback;

    public DismissListener(ProducerScope callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // trySendBlocking can block the dismissing thread while the channel is full, and its
        // result is ignored.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.callback, Unit.INSTANCE);
    }


}
