/*
 * Sets the caption text of RegisterFragment's input field, animating the change with an automatic
 * transition on the field's root; the single argument is the new String.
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

public final class RegisterCaptionSetter extends Lambda implements Function1 {

    public final RegisterFragment fragment;

    public RegisterCaptionSetter(RegisterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String) object;
        InputFieldBinding binding = this.fragment.binding;
        // Without a binding the call returns Unit at once and the text is dropped without error.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        TextView tvCaption = binding.captionView;
        Intrinsics.checkNotNullExpressionValue(tvCaption, "tvCaption");
        // The transition is begun on the root, with the caption as its one target view, before the
        // text is changed.
        ViewExtensionsKt.beginAutoTransition(root, new View[]{tvCaption});
        tvCaption.setText(value);
        return Unit.INSTANCE;
    }
}
