package app.cod;

import android.view.View;

import ol.Intrinsics;

import app.ui.binding3.SettingsBinding;

public final class CodClearTextClickListener implements View.OnClickListener {
    public final SettingsBinding binding;

    public CodClearTextClickListener(SettingsBinding settingsBinding) {
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        SettingsBinding settingsBinding = this.binding;
        Intrinsics.g("$this_run", settingsBinding);
        // Clearing in place keeps the same Editable and notifies any attached text watchers.
        settingsBinding.etText.getText().clear();
    }
}
