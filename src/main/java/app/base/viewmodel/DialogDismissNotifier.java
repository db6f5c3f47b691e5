package app.base.viewmodel;

import al.Unit;

import android.content.DialogInterface;

import app.channel.x_2;

/**
 * On each dismissal, hands Unit to the channel's t. The dialog argument is ignored.
 */
public final class DialogDismissNotifier implements DialogInterface.OnDismissListener {
    public final x_2 $channel;

    public DialogDismissNotifier(x_2 channel) {
        this.$channel = channel;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$channel.t(Unit.INSTANCE);
    }
}
