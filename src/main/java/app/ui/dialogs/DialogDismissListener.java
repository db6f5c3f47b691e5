package app.ui.dialogs;

import al.w_2;

import android.content.DialogInterface;

import app.channel.x_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final x_2 channelOwner;

    public DialogDismissListener(x_2 channelOwner) {
        this.channelOwner = channelOwner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal, whatever caused it, passes the same w_2.a value to channelOwner.t.
        w_2 unit = w_2.a;
        channelOwner.t(unit);
    }
}
