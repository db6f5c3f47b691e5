/*
 * Applies each SelectImageViewModel.ButtonInfo to the accept button inside the headerInclude of a
 * SearchListBaseBinding. The class is a one-argument lambda that runs once per state. It starts an
 * auto transition over the button views, then sets the selected look, clickability, text and
 * progress visibility.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SearchListBaseBinding;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import kotlin.jvm.internal.Intrinsics;



public final class SelectImageStateBinder extends Lambda implements Function1 {
    public final SearchListBaseBinding $binding;

    public SelectImageStateBinder(SearchListBaseBinding searchListBaseBinding) {
        super(1);
        this.$binding = searchListBaseBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageViewModel.ButtonInfo info = (SelectImageViewModel.ButtonInfo) obj;
        // The root and the three views all come from headerInclude, not from the outer binding.
        ConstraintLayout root = this.$binding.headerInclude.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        AcceptProgressBinding headerInclude = this.$binding.headerInclude;
        View view = headerInclude.vAccept;
        TextView textView = headerInclude.tvAccept;
        CustomProgressBar customProgressBar = headerInclude.progressBar;
        app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{view, textView, customProgressBar});
        view.setSelected(info.enabled);
        // Clickable only when enabled and not loading. With enabled=true and loading=true the
        // button looks selected but takes no clicks, and with enabled=false it is neither selected
        // nor clickable.
        view.setClickable(info.enabled && !info.loading);
        textView.setText(info.getText());
        textView.setSelected(info.enabled);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(customProgressBar, info.loading);
        return Unit.INSTANCE;
    }
}
