/*
 * Click listener that empties the binding's etText field; any TextWatcher attached to that field
 * is notified of the cleared text like any other edit.
 */
package app.cod;

import android.view.View;


import app.ui.binding3.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CodClearTextClickListener implements View.OnClickListener {
    public final SettingsBinding binding;

    public CodClearTextClickListener(SettingsBinding settingsBinding) {
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        SettingsBinding settingsBinding = this.binding;
        Intrinsics.checkNotNullParameter(settingsBinding, "$this_run");
        settingsBinding.etText.getText().clear();
    }
}
