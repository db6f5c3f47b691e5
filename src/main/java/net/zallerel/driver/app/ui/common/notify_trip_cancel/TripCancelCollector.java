/*
 * Collects trip cancel screen states into the dialog. Each emit fills in and shows the title,
 * value and positive-button texts. It then awaits an automatic transition on the binding's root,
 * so the flow resumes only after that transition step returns.
 */
package net.zallerel.driver.app.ui.common.notify_trip_cancel;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import app.tripcancel2.TripCancelDialogFragment;

import app.ui.binding2.ImageFiveTextBindingBase;

import app.ui.view.ViewExtensionsKt;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;


public final class TripCancelCollector<T> implements FlowCollector {
    public final TripCancelDialogFragment fragment;

    public TripCancelCollector(TripCancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        TripCancelViewModel.ScreenInfo screenInfo = (TripCancelViewModel.ScreenInfo) value;
        ImageFiveTextBindingBase imageFiveTextInputBinding = fragment.binding;
        Object result;
        // With no binding, meaning the fragment's view is absent, the value is dropped and emit
        // finishes at once without suspending.
        if(imageFiveTextInputBinding == null) {
            result = Unit.INSTANCE;
        } else {
            TextView titleText = imageFiveTextInputBinding.tvTitle;
            titleText.setText(screenInfo.title);
            ViewExtensionsKt.setVisibleOrGone(titleText, true);
            TextView messageText = imageFiveTextInputBinding.tvValue;
            messageText.setText(screenInfo.message);
            ViewExtensionsKt.setVisibleOrGone(messageText, true);
            TextView actionText = imageFiveTextInputBinding.tvPositive;
            actionText.setText(screenInfo.action);
            ViewExtensionsKt.setVisibleOrGone(actionText, true);
            View root = imageFiveTextInputBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The root is passed with an empty view array. If the transition suspends, the
            // COROUTINE_SUSPENDED marker is returned as is so the coroutine machinery resumes the
            // caller later; any other result is replaced by Unit.
            result = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
