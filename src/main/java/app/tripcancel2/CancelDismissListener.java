/*
 * Forwards every dismissal of a dialog as a Unit into a coroutine producer channel. offer does not
 * suspend, and its boolean result is ignored.
 */
package app.tripcancel2;

import kotlin.Unit;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.ProducerScope;

public final class CancelDismissListener implements DialogInterface.OnDismissListener {
    public final ProducerScope callback;

    public CancelDismissListener(ProducerScope callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        callback.offer(Unit.INSTANCE);
    }
}
