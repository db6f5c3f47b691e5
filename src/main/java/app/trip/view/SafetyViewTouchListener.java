/*
 * Touch listener that decides, from the current safety info in a lazily obtained SafetyViewModel,
 * whether to consume touch events.
 */
package app.trip.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel;

public final class SafetyViewTouchListener implements View.OnTouchListener {
	public final ViewModelLazy viewModelLazy;

	public SafetyViewTouchListener(ViewModelLazy viewModelLazy) {
		this.viewModelLazy = viewModelLazy;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		SafetyViewModel.SafetyInfo safetyInfo = (SafetyViewModel.SafetyInfo) ((SafetyViewModel) viewModelLazy.getValue()).safetyInfo.getValue();
		// Consumes the touch when the info is null or isShow is true. For example, info with
		// isShow false returns false and lets the touch pass through.
		return !(safetyInfo != null && !safetyInfo.isShow);
	}
}
