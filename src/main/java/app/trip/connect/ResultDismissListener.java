/*
 * Turns each dialog dismissal into a Unit element on a coroutine producer channel, so the
 * collector learns when the dialog closes.
 */
package app.trip.connect;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
	public final ProducerScope owner;

	public ResultDismissListener(ProducerScope owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Unit unit = Unit.INSTANCE;
		// offer does not suspend, so the signal is dropped if the channel cannot take it right
		// away.
		owner.offer(unit);
	}
}
