/*
 * Flow collector that applies each PromotionDetailViewModel.ButtonInfo to the accept button of the
 * promotion detail fragment: selected state, clickability, label and progress bar, then waits on
 * awaitAutoTransition for the button's root view. Unlike the list screen's collector it does not
 * read isShow, so the root's visibility is never changed here. When the binding or its
 * acceptBinding is null the value is dropped and Unit is returned without suspending.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.detail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.PromotionBaseBinding;

import app.ui.view.ViewExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailStateCollector<T> implements FlowCollector {
    public final PromotionDetailFragment fragment;

    public PromotionDetailStateCollector(PromotionDetailFragment promotionDetailFragment) {
        this.fragment = promotionDetailFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PromotionDetailViewModel.ButtonInfo buttonInfo = (PromotionDetailViewModel.ButtonInfo) obj;
        PromotionBaseBinding promotionBaseBinding = this.fragment.binding;
        Object result;
        if (promotionBaseBinding != null) {
            AcceptProgressBinding acceptProgressBinding = promotionBaseBinding.acceptBinding;
            if (acceptProgressBinding != null) {
                // Both the selected look and the clickability come from isSelected, so the button
                // can only be tapped while it is drawn as selected.
                boolean show = buttonInfo.isSelected();
                View acceptView = acceptProgressBinding.acceptView;
                acceptView.setSelected(show);
                boolean clickable = buttonInfo.isSelected();
                acceptView.setClickable(clickable);
                String text = buttonInfo.getText();
                TextView acceptText = acceptProgressBinding.acceptText;
                acceptText.setText(text);
                acceptText.setSelected(clickable);
                // isLoading alone decides the progress bar, shown when true and gone when false.
                ViewExtensionsKt.setVisibleOrGone(acceptProgressBinding.progressBar, buttonInfo.isLoading());
                ConstraintLayout root = acceptProgressBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                // A COROUTINE_SUSPENDED result is handed straight back so the collector suspends
                // until the transition completes; any other value means no suspension happened and
                // Unit is returned.
                result = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Fallback for a missing binding or acceptBinding: the state is skipped and collection
        // continues.
        result = Unit.INSTANCE;
        return result;
    }
}
