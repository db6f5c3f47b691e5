package app.trip.view;

import kotlinx.coroutines.channels.ProducerScope;

/* library lambda merged in by R8; the served jar holds its own copy
import u.b0_2;
*/

import app.ui.binding3.MainBinding;

public final class DeferredActionRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object argument;

	public DeferredActionRunnable(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		// Kind 0 expects a MainBinding argument and an x_2 target. Every other kind expects a
		// b0_2.a_2 target and a String argument.
		switch (this.kind) {
			case 0: {
				// Reports the view's Y position on screen.
				int[] location = new int[2];

				((MainBinding) argument).includeStatus.ivFocusSafetyWarning.getLocationOnScreen(location);
				// Only the Y coordinate (index 1) is sent, as a float. For example, 480 px becomes
				// 480.0f.
				Float y = Float.valueOf((float) location[1]);

				((ProducerScope) this.target).offer(y);
				return;
			}
			default: {
				/* library lambda merged in by R8; the served jar holds its own copy
				((b0_2.a_2) this.target).b.onCameraAvailable((String) argument);
				*/
				return;
			}
		}
	}
}
