/*
 * Updates the toolbar header whenever a new string is observed. It starts an automatic layout
 * transition on the toolbar root, with tvHeader passed in the view array, and then sets the text
 * so the resulting size change is animated.
 */
package app.confirmreceive.observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AbstractListBinding2;
import app.ui.binding3.ToolbarBinding;

import app.ui4.ViewExtensionsKt;

// Shows the header text with an automatic layout transition.
public final class ConfirmReceiveTextBinder extends Lambda implements Function1 {
    public final AbstractListBinding2 binding;

    public ConfirmReceiveTextBinder(AbstractListBinding2 binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj0) {
        String headerText = (String) obj0;
        AbstractListBinding2 binding = this.binding;
        ConstraintLayout root = binding.includedBinding.rootView;
        ToolbarBinding toolbarBinding = binding.includedBinding;
        // The transition has to begin before setText; setting the text first would apply the
        // change without animation.
        ViewExtensionsKt.beginAutoTransition(root, new View[]{toolbarBinding.tvHeader});
        toolbarBinding.tvHeader.setText(headerText);
        return Unit.INSTANCE;
    }
}
