/*
 * Flow collector that applies each PromotionViewModel.ButtonInfo to the accept header of the
 * promotion fragment: selection and clickability of the button, its label, the progress bar and
 * the visibility of the whole header, then waits on awaitAutoTransition for the header root. On
 * each emission it reads the fragment binding and its headerInclude; if either is null the value
 * is dropped and Unit is returned without suspending.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SearchListBaseBinding;

import app.ui.view.ViewExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;


public final class PromotionStateCollector<T> implements FlowCollector {
    public final PromotionFragment fragment;

    public PromotionStateCollector(PromotionFragment promotionFragment) {
        this.fragment = promotionFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PromotionViewModel.ButtonInfo buttonInfo = (PromotionViewModel.ButtonInfo) obj;
        SearchListBaseBinding searchListBaseBinding = this.fragment.binding;
        Object result;
        if (searchListBaseBinding != null) {
            AcceptProgressBinding acceptProgressBinding = searchListBaseBinding.headerInclude;
            if (acceptProgressBinding != null) {
                // isSelected drives the selected state of both acceptView and acceptText and the
                // clickability of acceptView, so a button drawn as unselected also ignores taps.
                boolean show = buttonInfo.isSelected();
                View acceptView = acceptProgressBinding.acceptView;
                acceptView.setSelected(show);
                boolean clickable = buttonInfo.isSelected();
                acceptView.setClickable(clickable);
                String text = buttonInfo.getText();
                TextView acceptText = acceptProgressBinding.acceptText;
                acceptText.setText(text);
                acceptText.setSelected(clickable);
                // The progress bar follows isLoading independently of selection, so a selected
                // button can show progress at the same time.
                ViewExtensionsKt.setVisibleOrGone(acceptProgressBinding.progressBar, buttonInfo.isLoading());
                ConstraintLayout root = acceptProgressBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // Unlike the detail screen's collector, this one also hides or shows the whole
                // header from isShow, before the transition wait below.
                ViewExtensionsKt.setVisibleOrGone(root, buttonInfo.isShow());
                // awaitAutoTransition may suspend; the COROUTINE_SUSPENDED marker has to be
                // returned as it is so the caller suspends and resumes later, while any other
                // result means it finished at once and emit returns Unit.
                result = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only when the binding or header is missing; nothing is drawn and the flow moves
        // on.
        result = Unit.INSTANCE;
        return result;
    }
}
