package app.ui.dialogs;

import android.view.View;

// Click listener that does nothing.
public final class ViewClickListener implements View.OnClickListener{

    /**
     * Registering this listener makes the view clickable, so taps stop here instead of reaching
     * views behind it.
     */
    @Override
    public final void onClick(View view) {
    }
}
