/*
 * Observer that redraws the accept-button area of the reject screen from each emitted button info.
 * It animates the change, sets the label and the enabled look, and shows the progress bar only
 * while loading. The fragment's binding is read at call time, so an emission that arrives while
 * the binding is null changes nothing.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SearchListBaseBinding;

import ext.VisibilityExtensionsKt;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;



import util.ViewExtensionsKt;

public final class EyeRejectStateObserver extends Lambda implements Function1 {
    public final EyeRejectFragment this$0;

    public EyeRejectStateObserver(EyeRejectFragment eyeRejectFragment) {
        super(1);
        this.this$0 = eyeRejectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        EyeRejectViewModel.ButtonInfo buttonInfo = (EyeRejectViewModel.ButtonInfo) obj;
        SearchListBaseBinding searchListBaseBinding = this.this$0.binding;
        if (searchListBaseBinding != null) {
            AcceptProgressBinding acceptProgressBinding = searchListBaseBinding.headerInclude;
            // Neither null check throws; a missing binding or a missing header include simply
            // drops the update.
            if (acceptProgressBinding != null) {
                ConstraintLayout constraintLayout = acceptProgressBinding.contentLayout;
                View view = acceptProgressBinding.acceptView;
                TextView textView = acceptProgressBinding.acceptText;
                CustomProgressBar customProgressBar = acceptProgressBinding.progressBar;
                // The transition starts before any property changes, so the text, selection and
                // visibility changes below animate together.
                ViewExtensionsKt.beginAutoTransition(constraintLayout, new View[]{view, textView, customProgressBar});
                textView.setText(buttonInfo.getText());
                boolean isEnabled = buttonInfo.isEnable();
                // One enable flag drives clickability and the selected look of both the button
                // view and its label, so a disabled button looks and acts inactive at once.
                view.setClickable(isEnabled);
                view.setSelected(isEnabled);
                textView.setSelected(isEnabled);
                // The button and label are always shown, and only the progress bar follows the
                // loading flag, so it appears alongside the text rather than replacing it.
                VisibilityExtensionsKt.setVisibleOrGone(view, true);
                VisibilityExtensionsKt.setVisibleOrGone(textView, true);
                VisibilityExtensionsKt.setVisibleOrGone(customProgressBar, buttonInfo.isLoading());
            }
        }
        return Unit.INSTANCE;
    }
}
