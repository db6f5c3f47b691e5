/*
 * Applies each CancelTripViewModel.ButtonInfo to the accept button in an AbstractRecyclerBinding2.
 * The class is a one-argument Kotlin lambda that is called with every new button state. It starts
 * an auto transition on the root over the background, title and progress views, then updates the
 * text, the enabled look and the progress visibility.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.AbstractRecyclerBinding2;
import kotlin.jvm.internal.Intrinsics;



public final class CancelTripStateBinder extends Lambda implements Function1 {
    public final AbstractRecyclerBinding2 $binding;

    public CancelTripStateBinder(AbstractRecyclerBinding2 abstractRecyclerBinding2) {
        super(1);
        this.$binding = abstractRecyclerBinding2;
    }

    @Override
    public final Object invoke(Object obj) {
        CancelTripViewModel.ButtonInfo info = (CancelTripViewModel.ButtonInfo) obj;
        View root = this.$binding.getRoot();
        // Each checkNotNullExpressionValue throws NullPointerException when its binding field is
        // null, so a broken binding fails before any view is changed.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        View backgroundView = this.$binding.backgroundView;
        Intrinsics.checkNotNullExpressionValue(backgroundView, "vAccept");
        TextView textView = this.$binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvAccept");
        ProgressBar progressBar = this.$binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The transition is started on the root with all three views before any of them is
        // modified.
        app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{backgroundView, textView, progressBar});
        textView.setText(info.getText());
        // Only the isEnable flag decides clickability here; a loading state does not feed into it.
        boolean z = info.isEnable();
        backgroundView.setClickable(z);
        backgroundView.setSelected(z);
        textView.setSelected(z);
        // The background and title are shown on every call, so only the progress bar's visibility
        // follows the state.
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(backgroundView, true);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(textView, true);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(progressBar, info.isLoading());
        return Unit.INSTANCE;
    }
}
