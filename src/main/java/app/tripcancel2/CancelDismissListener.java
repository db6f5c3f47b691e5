package app.tripcancel2;

import al.w_2;

import android.content.DialogInterface;

import app.channel.x_2;

/**
 * Reports every dismissal to callback with w_2.a; the DialogInterface argument is not passed on.
 */
public final class CancelDismissListener implements DialogInterface.OnDismissListener {
    public final x_2 callback;

    public CancelDismissListener(x_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.t(w_2.a);
    }
}
