package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes every key event sent to the dialog.
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true for every key, Back included, means the dialog never handles a key
        // itself.
        return true;
    }
}
