/*
 * Callback that writes a status string into the income screen's toolbar header and animates the
 * change. It does nothing while the fragment's binding is null and always returns Unit.
 */
package app.ui.income;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.zallerel.driver.app.ui.main.fragment.income.IncomeFragment;



import app.ui4.ViewExtensionsKt;

import app.ui.binding3.SearchListBaseBinding;
import app.ui.binding3.ToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class IncomeStatusUpdater extends Lambda implements Function1 {
    public final IncomeFragment fragment;

    public IncomeStatusUpdater(IncomeFragment fragment0) {
        super(1);
        this.fragment = fragment0;
    }

    @Override
    public final Object invoke(Object p1) {
        String statusText = (String)p1;
        // The binding field is read on each call rather than captured, so a binding that later
        // becomes null is noticed.
        SearchListBaseBinding binding = this.fragment.binding;
        if (binding != null) {
            ToolbarBinding tvHeader = binding.actionInclude;
            ConstraintLayout root = tvHeader.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            TextView textView = tvHeader.tvHeader;
            // The transition starts on the toolbar root before setText, so the header's text
            // change is animated.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{textView});
            textView.setText(statusText);
        }
        return Unit.INSTANCE;
    }
}
