/*
 * Hides the soft keyboard when the rating text field reports IME action Done or an Enter key
 * press. The event is consumed only in that case and only while the fragment's binding is
 * non-null.
 */
package app.rating;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding3.RatingDialogBaseBinding;
import app.ui4.AndroidUtilsKt;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final RatingBottomSheetFragment fragment;

    public EditorActionListener(RatingBottomSheetFragment ratingBottomSheetFragment) {
        this.fragment = ratingBottomSheetFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (((RatingDialogBaseBinding) this.fragment.binding) != null) {
            // 6 is EditorInfo.IME_ACTION_DONE; other actions fall through to the key check below.
            if (!(actionId == 6)) {
                // Accepts only an Enter key-down (KEYCODE_ENTER 66, ACTION_DOWN 0); for example,
                // an Enter key-up event returns false.
                if (!(keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66)) {
                    return false;
                }
            }
            AndroidUtilsKt.hideKeyboardInFragment(this.fragment);
            return true;
        }
        // A null binding means the event is not handled.
        return false;
    }
}
