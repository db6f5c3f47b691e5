/*
 * Lambda that shows a new header string in the action include of a search list binding. It calls
 * the auto-transition helper on the include's root for the header view before setting the text, so
 * the text change happens after that helper has run.
 */
package app.ui.image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.SearchListBaseBinding;



import app.ui4.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatusTextBinder extends Lambda implements Function1 {
    public final SearchListBaseBinding binding;

    @Override
    public final Object invoke(Object value) {
        String header = (String) value;
        SearchListBaseBinding viewBinding = this.binding;
        ConstraintLayout root = viewBinding.actionInclude.root;
        // Throws if the binding's include root is null, before the header is touched.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        View headerView = (View) viewBinding.actionInclude.tvHeader;

        ViewExtensionsKt.beginAutoTransition(root, new View[]{headerView});
        viewBinding.actionInclude.tvHeader.setText((CharSequence) header);
        return Unit.INSTANCE;
    }

    public StatusTextBinder(SearchListBaseBinding binding) {
        super(1);
        this.binding = binding;
    }
}
