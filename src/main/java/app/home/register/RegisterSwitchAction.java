/*
 * One Function1 class serves three actions, chosen by the int given to the constructor, and $obj
 * holds a target whose type depends on that int. Case 0 sets the hint of a RegisterFragment's
 * input. Case 1 sends a map to an AddOnViewModel. Any other number sends a map to the view model
 * owner of a BaseFragment.
 */
package app.home.register;

import kotlin.Unit;

import java.util.Map;

import net.zallerel.driver.app.ui.home.register.RegisterFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;

import app.ui.binding3.InputFieldBinding;
import app.base.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterSwitchAction extends Lambda implements Function1 {

    /**
     * 0 expects $obj to be a RegisterFragment, 1 an AddOnViewModel, and any other value a
     * BaseFragment; a mismatch fails with ClassCastException inside invoke.
     */
    public final int $switch_field;
    public final Object $obj;


    public RegisterSwitchAction(int identifier, Object obj) {
        super(1);
        this.$switch_field = identifier;
        this.$obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($switch_field) {

            case 0: {
                String hint;
                hint = (String) obj;
                InputFieldBinding binding = ((RegisterFragment) this.$obj).binding;
                if (binding != null) {
                binding.inputEdit.setHint(hint);
                }

                return Unit.INSTANCE;
            }
            case  1: {
                Map<String, Object> source = (Map<String, Object>) obj;
                // A null map throws a NullPointerException here, before anything is sent.
                Intrinsics.checkNotNull(source);
                ((AddOnViewModel) $obj).sendText((Map) source);
                return Unit.INSTANCE;
            }
            default: {
                Map<String, String> src = (Map<String, String>) obj;
                BaseViewModel viewmodel = (BaseViewModel) ((BaseFragment<?>) $obj).getViewModelOwner();
                Intrinsics.checkNotNull(src);
                viewmodel.sendText(src);
                return Unit.INSTANCE;
            }
        }


    }
}
