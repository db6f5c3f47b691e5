package app.beltadex;

import al.w_2;

import android.content.DialogInterface;

import app.channel.x_2;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final x_2 callback;

    public DismissListener(x_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Sends w_2.a to the callback every time the dialog is dismissed.
        this.callback.t(w_2.a);
    }


}
