package app.trip.connect;

import android.view.View;

import ol.k_2;

public final class FragmentDismissClickListener implements View.OnClickListener {
	public final NewObvoViaDialog fragment;

	public FragmentDismissClickListener(NewObvoViaDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		NewObvoViaDialog newObvoViaDialog = fragment;
		k_2.g("this$0", newObvoViaDialog);
		// Each click calls the dialog's i0(false, false). The dialog is fixed at construction, and
		// the check above runs on every click.
		newObvoViaDialog.i0(false, false);
	}
}
