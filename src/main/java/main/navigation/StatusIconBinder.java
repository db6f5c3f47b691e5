/*
 * Observer that turns diagnostic info into a status icon: an error result picks the error
 * drawable, otherwise the success drawable, and the chosen one is loaded into the fragment's icon
 * view with Coil.
 */
package main.navigation;

import android.widget.ImageView;

import app.resources2.DrawableRes;
import app.ui.binding3.AbstractHomeStatusBinding;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusIconBinder extends Lambda implements Function1 {
    public final MainNavFragment fragment;

    public StatusIconBinder(MainNavFragment MainNavFragment) {
        super(1);
        this.fragment = MainNavFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int drawableRes = ((StatusViewModel.AllDiagnosticInfo) p0).isErr() ? DrawableRes.ic_status_err : DrawableRes.ic_status_success;
        AbstractHomeStatusBinding abstractHomeStatusBinding = this.fragment.binding;
        // A null binding or icon view skips the load, so updates that arrive without a view are
        // dropped.
        if (abstractHomeStatusBinding != null) {
            ImageView imageView = abstractHomeStatusBinding.evChargeIcon;
            if (imageView != null) {
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext());
                builder.data(Integer.valueOf(drawableRes));
                // enqueue loads asynchronously and sets the image on the target view once loading
                // finishes.
                imageLoader.enqueue(builder.target(imageView).build());
            }
        }
        return Unit.INSTANCE;
    }
}
