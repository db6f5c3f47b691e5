/*
 * Holds the state of the suspend navigation method of NewObvoViaNavigationDeepLink between
 * suspension points: the resume label, the last result, and the saved fragment, activity and
 * bundle.
 */
package app.trip.connect;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaNavigationDeepLink", f = "NewObvoViaDialogFragment.kt", l = { 99, 101 }, m = "navigation")
public final class NewObvoViaNavigationContinuation extends gl.c_2 {
	public final NewObvoViaNavigationDeepLink outer;
	public int label;
	public Object result;
	public NewObvoViaNavigationDeepLink fragment;
	public ComponentActivity activity;
	public Bundle savedState;

	public NewObvoViaNavigationContinuation(NewObvoViaNavigationDeepLink outer, gl.c_2 completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object i(Object obj) {
		this.result = obj;
		// By Kotlin's convention, the sign bit marks this call as a resumption, so navigation
		// continues from the stored label instead of starting over.
		this.label |= Integer.MIN_VALUE;
		return this.outer.navigation(null, null, null, this);
	}
}
