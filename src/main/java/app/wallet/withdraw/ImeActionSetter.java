/*
 * Handler called with a Boolean. It gives the EditText focused in the container a Done keyboard
 * action and attaches an EnterKeyListener for the fragment to whichever view holds focus.
 */
package app.wallet.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.ui.binding3.RecyclerListBaseBinding;

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;



public final class ImeActionSetter extends Lambda implements Function1 {
    public final RecyclerListBaseBinding binding;
    public final WithdrawFragment fragment;

    public ImeActionSetter(RecyclerListBaseBinding binding, WithdrawFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isEnabled = (Boolean) obj;
        View focus = binding.container.findFocus();
        EditText input = focus instanceof EditText ? (EditText) focus : null;
        if(input != null) {
            input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        if(focus != null) {
            // The listener goes on any focused view, not only an EditText, and replaces any key
            // listener set on that view before; with no focus, nothing is attached.
            focus.setOnKeyListener(new EnterKeyListener(this.fragment));
        }

        return Unit.INSTANCE;
    }
}
