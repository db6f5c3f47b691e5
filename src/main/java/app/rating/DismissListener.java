/*
 * Turns each dialog dismissal into one Unit event on the held ProducerScope, so a collector sees
 * one value per dismissal.
 */
package app.rating;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ProducerScope controller;

    public DismissListener(ProducerScope channel) {
        this.controller = channel;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Unit unit = Unit.INSTANCE;
        // offer does not suspend; if the channel cannot accept the value, this dismissal is not
        // delivered.
        this.controller.offer(unit);
    }
}
