/*
 * Click listener that dismisses the given dialog. A null fragment fails the Kotlin null check with
 * NullPointerException before dismiss is called.
 */
package app.trip.connect;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class FragmentDismissClickListener implements View.OnClickListener {
	public final NewObvoViaDialog fragment;

	public FragmentDismissClickListener(NewObvoViaDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		NewObvoViaDialog newObvoViaDialog = fragment;
		Intrinsics.checkNotNullParameter(newObvoViaDialog, "this$0");
		newObvoViaDialog.dismiss();
	}
}
