/*
 * Key listener for the withdraw screen. A key-down of keycode 66, the Enter key, hides the soft
 * keyboard for the fragment and is consumed. Every other event returns false, so it passes on.
 */
package app.wallet.withdraw;

import android.view.KeyEvent;
import android.view.View;

import app.ui4.AndroidUtilsKt;

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import kotlin.jvm.internal.Intrinsics;


public final class EnterKeyListener implements View.OnKeyListener {

    public final WithdrawFragment fragment;

    public EnterKeyListener(WithdrawFragment withdrawFragment) {
        fragment = withdrawFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        WithdrawFragment withdrawFragment = fragment;
        Intrinsics.checkNotNullParameter(withdrawFragment, "this$0");
        // Action 0 is ACTION_DOWN, so the matching key-up is not consumed and the keyboard is
        // hidden once per press.
        if (event.getAction() == 0 && keyCode == 66) {
            AndroidUtilsKt.hideKeyboardInFragment(withdrawFragment);
            return true;
        }
        return false;
    }
}
