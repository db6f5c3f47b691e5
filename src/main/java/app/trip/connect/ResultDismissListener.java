package app.trip.connect;

import android.content.DialogInterface;

import kotlin.Unit;

import app.channel.x_2;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
	public final x_2 owner;

	public ResultDismissListener(x_2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Unit unit = Unit.INSTANCE;
		// Every dismissal, however it is triggered, passes Unit to owner.t.
		owner.t(unit);
	}
}
