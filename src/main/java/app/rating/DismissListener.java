package app.rating;

import android.content.DialogInterface;

import al.w_2;
import app.channel.x_2;

/**
 * Each dismissal, including repeated ones, is forwarded to the controller as w_2.a.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final x_2 controller;

    public DismissListener(x_2 channel) {
        this.controller = channel;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        w_2 unit = w_2.a;
        this.controller.t(unit);
    }
}
