/*
 * Collects NewTripViewModel.ScreenInfo values into the dialog's ImageFiveTextBindingBase. It loads
 * the state's image into the logo through Coil, sets the title and positive texts and makes all
 * three views visible, then waits on awaitAutoTransition over the root. The binding is read on
 * every emission, and when it is null the value is skipped and Unit is returned. The return value
 * is either Unit or COROUTINE_SUSPENDED.
 */
package net.zallerel.driver.app.ui.trip.fragment.notify_new_trip;

import kotlin.Unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding2.ImageFiveTextBindingBase;

import app.ui.hilt.NewTripDialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;



import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class NewTripBinder<T> implements FlowCollector {
    public final NewTripDialog this$0;

    public NewTripBinder(NewTripDialog newTripDialog) {
        this.this$0 = newTripDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        NewTripViewModel.ScreenInfo screenInfo = (NewTripViewModel.ScreenInfo) obj;
        Object objInvokeSuspend;
        ImageFiveTextBindingBase imageFiveTextBindingBase = this.this$0.binding;
        if (imageFiveTextBindingBase == null) {
            objInvokeSuspend = Unit.INSTANCE;
        } else {
            ImageView imageView = imageFiveTextBindingBase.ivLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLogo");
            // getImage() is passed to Coil as a drawable resource id. The request is enqueued
            // asynchronously, so the logo may show after emit has returned.
            Integer numValueOf = Integer.valueOf(screenInfo.getImage());
            ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(numValueOf);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
            // The logo, title and positive label are each made visible on every emission, after
            // their content is set. A state never hides them here.
            app.ui.view.ViewExtensionsKt.setVisibleOrGone(imageView, true);
            TextView textView = imageFiveTextBindingBase.tvTitle;
            textView.setText(screenInfo.getTitle());
            app.ui.view.ViewExtensionsKt.setVisibleOrGone(textView, true);
            TextView textView2 = imageFiveTextBindingBase.tvPositive;
            textView2.setText(screenInfo.getPositive());
            app.ui.view.ViewExtensionsKt.setVisibleOrGone(textView2, true);
            View root = imageFiveTextBindingBase.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            objInvokeSuspend = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            // A finished transition is reported as Unit; a suspended one passes the marker up so
            // the collector waits.
            if (objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
                objInvokeSuspend = Unit.INSTANCE;
            }
        }
        return objInvokeSuspend;
    }
}
