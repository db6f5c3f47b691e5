package app.base.viewmodel;

import al.Unit;

import android.content.DialogInterface;

import app.channel.x_2;

/**
 * Forwards every dismissal as Unit to the channel's t.
 */
public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
    public final x_2 $channel;

    public DialogDismissForwarder(x_2 channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$channel.t(Unit.INSTANCE);
    }
}
