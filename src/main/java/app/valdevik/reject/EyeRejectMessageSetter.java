/*
 * Sets the header of EyeRejectFragment's toolbar to each string it receives and animates the
 * change. It acts only while the fragment's binding is present; otherwise the string is dropped.
 */
package app.valdevik.reject;

import kotlin.Unit;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui4.ViewExtensionsKt;

import app.ui.binding3.SearchListBaseBinding;
import app.ui.binding3.ToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EyeRejectMessageSetter extends Lambda implements Function1 {
    public final EyeRejectFragment fragment;

    public EyeRejectMessageSetter(EyeRejectFragment eyeRejectFragment) {
        super(1);
        this.fragment = eyeRejectFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        EyeRejectFragment eyeRejectFragment = this.fragment;
        SearchListBaseBinding searchListBaseBinding = eyeRejectFragment.binding;
        // The binding is null outside the view's lifetime, so calls made then change nothing.
        if (searchListBaseBinding != null) {
            View view = searchListBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
            ToolbarBinding toolbarBinding = searchListBaseBinding.actionInclude;
            ConstraintLayout constraintLayout = toolbarBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // The auto transition starts on the root before the text is set, so the layout change
            // that follows is animated; the toolbar root goes along in the array.
            ViewExtensionsKt.beginAutoTransition(view, new View[]{constraintLayout});
            toolbarBinding.tvHeader.setText(str);
        }
        return Unit.INSTANCE;
    }
}
