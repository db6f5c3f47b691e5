package app.base.viewmodel;

import al.Unit;

import android.content.DialogInterface;

import app.channel.x_2;

/**
 * Passes Unit to the channel's t on every dismissal, from any dialog.
 */
public final class DialogDismissSignal implements DialogInterface.OnDismissListener {
    public final x_2 $channel;

    public DialogDismissSignal(x_2 channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$channel.t(Unit.INSTANCE);
    }
}
