/*
 * Reports each dismissal of the dialog it is set on by offering Unit to the ProducerScope held in
 * $channel.
 */
package app.base.viewmodel;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class DialogDismissSignal implements DialogInterface.OnDismissListener {
    public final ProducerScope $channel;

    public DialogDismissSignal(ProducerScope channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Because offer does not suspend, the listener returns at once.
        this.$channel.offer(Unit.INSTANCE);
    }
}
