/*
 * Collects ConfirmShareLocationViewModel.ScreenInfo values and fills the dialog's
 * MessageItemBaseBinding with four texts and a fixed customer-share icon loaded through Coil. It
 * then waits on awaitAutoTransition over the root. The binding is read on each emission, and a
 * null binding makes the value a no-op. The result is either Unit or the suspended marker, which
 * lets the collecting coroutine pause until the transition resumes it.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_share_location;

import kotlin.Unit;

import android.view.View;
import android.widget.ImageView;

import app.resources2.DrawableRes;

import app.ui.binding3.MessageItemBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;




import coil.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmShareLocationBinder<T> implements FlowCollector {
    public final ConfirmShareLocationDialog this$0;

    public ConfirmShareLocationBinder(ConfirmShareLocationDialog confirmShareLocationDialog) {
        this.this$0 = confirmShareLocationDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConfirmShareLocationViewModel.ScreenInfo screenInfo = (ConfirmShareLocationViewModel.ScreenInfo) obj;
        Object objInvokeSuspend;
        MessageItemBaseBinding messageItemBaseBinding = this.this$0.binding;
        if (messageItemBaseBinding == null) {
            objInvokeSuspend = Unit.INSTANCE;
        } else {
            messageItemBaseBinding.time.setText(screenInfo.getTitle());
            messageItemBaseBinding.title.setText(screenInfo.getButton());
            messageItemBaseBinding.price.setText(screenInfo.getDescription());
            messageItemBaseBinding.content.setText(screenInfo.getMessageGui());
            // A null icon view throws NullPointerException before any image request is built.
            ImageView imageView = messageItemBaseBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "icCustomer");
            // The drawable is the same on every emission and does not depend on screenInfo.
            Integer numValueOf = Integer.valueOf(DrawableRes.ic_customer_share);
            // Coil's enqueue starts an asynchronous load into the ImageView and returns at once,
            // so the image may appear after the texts are already set.
            ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
            builder.data(numValueOf);
            imageLoader.enqueue(builder.target(imageView).build());
            View root = messageItemBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            objInvokeSuspend = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            // Only COROUTINE_SUSPENDED is kept as it is; any completed result is reported as Unit.
            if (objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
                objInvokeSuspend = Unit.INSTANCE;
            }
        }
        return objInvokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvokeSuspend : Unit.INSTANCE;
    }
}
