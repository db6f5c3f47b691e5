/*
 * Puts a new title on RegisterFragment's input field, with an automatic transition on the root
 * that targets only the title view.
 */
package app.home.register;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import net.zallerel.driver.app.ui.home.register.RegisterFragment;

import app.ui.binding3.InputFieldBinding;
import app.ui4.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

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

        // When the fragment's binding is null, nothing is animated or set and Unit is returned.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        TextView tvTitle = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        // The transition is started on the root first, and only then is the title text replaced.
        ViewExtensionsKt.beginAutoTransition(root, new View[]{tvTitle});
        tvTitle.setText(value);
        return Unit.INSTANCE;
    }
}
