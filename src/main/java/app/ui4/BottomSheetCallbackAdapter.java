/*
 * Bottom-sheet callback base that ignores every state change, so a subclass supplies only onSlide.
 */
package app.ui4;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BottomSheetCallbackAdapter extends BottomSheetBehavior.BottomSheetCallback {
    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int newState) {
    }
}
