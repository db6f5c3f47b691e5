/*
 * Sends Unit into its ProducerScope's channel whenever the dialog it listens to is dismissed.
 */
package app.base.viewmodel;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class DialogDismissNotifier implements DialogInterface.OnDismissListener {
    public final ProducerScope $channel;

    public DialogDismissNotifier(ProducerScope channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // offer does not suspend and its result is ignored, so a dismissal the channel refuses is
        // dropped.
        this.$channel.offer(Unit.INSTANCE);
    }
}
