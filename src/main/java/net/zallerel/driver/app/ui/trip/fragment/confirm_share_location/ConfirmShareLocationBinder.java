package net.zallerel.driver.app.ui.trip.fragment.confirm_share_location;

import al.w_2;

import android.view.View;
import android.widget.ImageView;

import app.resources2.DrawableRes;

import app.ui.binding3.MessageItemBaseBinding;

import el.d_2;

import lo.h_2;

import ol.k_2;

import support.util.FileContentsReader;

import z7.f_2;

/**
 * Binds share-location screen info into the dialog.
 */
public final class ConfirmShareLocationBinder<T> implements h_2 {
    public final ConfirmShareLocationDialog this$0;

    public ConfirmShareLocationBinder(ConfirmShareLocationDialog confirmShareLocationDialog) {
        this.this$0 = confirmShareLocationDialog;
    }

    @Override
    public final Object a(Object obj, d_2 continuation) {
        ConfirmShareLocationViewModel.ScreenInfo screenInfo = (ConfirmShareLocationViewModel.ScreenInfo) obj;
        Object objInvokeSuspend;
        MessageItemBaseBinding messageItemBaseBinding = this.this$0.binding;
        // With no binding the emission is ignored.
        if (messageItemBaseBinding == null) {
            objInvokeSuspend = w_2.a;
        } else {
            // The reused layout's field names differ from what they show. time holds the title,
            // title holds the button text, price holds the description.
            messageItemBaseBinding.time.setText(screenInfo.title);
            messageItemBaseBinding.title.setText(screenInfo.button);
            messageItemBaseBinding.price.setText(screenInfo.description);
            messageItemBaseBinding.content.setText(screenInfo.messageGui);
            ImageView imageView = messageItemBaseBinding.icon;
            k_2.f("icCustomer", imageView);
            // The icon is a fixed drawable and is not taken from the screen info.
            Integer numValueOf = Integer.valueOf(DrawableRes.ic_customer_share);
            f_2 imageLoader = z7.a_2.a(imageView.getContext());
            j8.h_2.a_2 builder = new j8.h_2.a_2(imageView.getContext());
            builder.c = numValueOf;
            FileContentsReader.loadImageInto(builder, imageView, imageLoader);
            View root = messageItemBaseBinding.r;
            k_2.f("getRoot(...)", root);
            objInvokeSuspend = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            if (objInvokeSuspend != fl.a_2.COROUTINE_SUSPENDED) {
                objInvokeSuspend = w_2.a;
            }
        }
        // Returns the suspension marker when suspended, otherwise w_2.a.
        return objInvokeSuspend == fl.a_2.COROUTINE_SUSPENDED ? objInvokeSuspend : w_2.a;
    }
}
