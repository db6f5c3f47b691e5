/*
 * Turns each dismissal of the dialog it is set on into a Unit element offered to the producer
 * channel it was built with, so the channel's reader learns the dialog closed.
 */
package app.base.viewmodel;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
    public final ProducerScope $channel;

    public DialogDismissForwarder(ProducerScope channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$channel.offer(Unit.INSTANCE);
    }
}
