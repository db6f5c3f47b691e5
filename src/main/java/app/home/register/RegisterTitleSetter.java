package app.home.register;

import al.Unit;

import android.view.View;
import android.widget.TextView;

import net.zallerel.driver.app.ui.home.register.RegisterFragment;

import app.ui.binding3.InputFieldBinding;
import app.ui4.ViewExtensionsKt;

import nl.Function1;

import ol.Intrinsics;
import ol.Lambda;

/**
 * Sets the title text inside an auto transition on the root view.
 */
public final class RegisterTitleSetter extends Lambda implements Function1 {

    public final RegisterFragment fragment;

    public RegisterTitleSetter(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public final Object invoke(Object text) {
        InputFieldBinding binding;
        String value = (String) text;
        binding = fragment.binding;

        // Without a binding there is no view to update, so the text is dropped.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        View root = binding.r;
        Intrinsics.f("getRoot(...)", root);
        TextView tvTitle = binding.titleView;
        Intrinsics.f("tvTitle", tvTitle);
        // This starts before setText, so the text change happens inside the transition.
        ViewExtensionsKt.beginAutoTransition(root, new View[]{tvTitle});
        tvTitle.setText(value);
        return Unit.INSTANCE;
    }
}
