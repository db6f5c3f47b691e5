/*
 * Collects NewObvoViaViewModel.ScreenInfo values into the dialog's RideMessageBaseBinding. It
 * loads the state's image resource into the icon through Coil, sets four text views, then waits on
 * awaitAutoTransition over the root. The binding is read fresh on each emission, and a null
 * binding turns the value into a no-op. Whether the dialog's views are present at emit time
 * therefore decides whether anything is shown.
 */
package net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect;

import kotlin.Unit;

import android.view.View;
import android.widget.ImageView;

import app.trip.connect.NewObvoViaDialog;

import app.ui.binding3.RideMessageBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;




import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class NewObvoViaBinder<T> implements FlowCollector {
    public final NewObvoViaDialog this$0;

    public NewObvoViaBinder(NewObvoViaDialog newObvoViaDialog) {
        this.this$0 = newObvoViaDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        NewObvoViaViewModel.ScreenInfo screenInfo = (NewObvoViaViewModel.ScreenInfo) obj;
        Object objInvokeSuspend;
        RideMessageBaseBinding rideMessageBaseBinding = this.this$0.binding;
        if (rideMessageBaseBinding == null) {
            objInvokeSuspend = Unit.INSTANCE;
        } else {
            ImageView imageView = rideMessageBaseBinding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "icTypeObvoVia");
            // The Int from getImage() is boxed and passed as Coil data. Coil treats an Int as an
            // Android drawable resource id and loads it asynchronously into the icon.
            Integer numValueOf = Integer.valueOf(screenInfo.getImage());
            ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(numValueOf);
            imageLoader.enqueue(builder.target(imageView).build());
            // The description goes into tvMessage, the title into tvSub, the description text into
            // tvCaption and the positive label into tvTitle.
            rideMessageBaseBinding.tvMessage.setText(screenInfo.getDesImage());
            rideMessageBaseBinding.tvSub.setText(screenInfo.getTitle());
            rideMessageBaseBinding.tvCaption.setText(screenInfo.getDes());
            rideMessageBaseBinding.tvTitle.setText(screenInfo.getPositive());
            View root = rideMessageBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            objInvokeSuspend = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            if (objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
                objInvokeSuspend = Unit.INSTANCE;
            }
        }
        // Holds either Unit or the suspended marker, because both branches above have already
        // turned any other result into Unit.
        return objInvokeSuspend;
    }
}
