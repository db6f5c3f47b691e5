/*
 * Reacts to each place-detail result. A success publishes its detail as the focused place in the
 * parking view model, and an error shows the throwable's message. Every other result is ignored.
 */
package app.ui.parking2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.queue.Resource;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.base.entity.Place;
import kotlin.jvm.internal.Intrinsics;



public final class DetailParkingObserver extends Lambda implements Function1 {

    public final DetailParkingFragment fragment;

    public DetailParkingObserver(DetailParkingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource)value;
        // Throws if a null value is emitted, so a null emission fails instead of being skipped.
        Intrinsics.checkNotNull(resource);
        boolean isSuccess = resource instanceof Resource.Success;
        DetailParkingFragment fragment = this.fragment;
        Place.Detail detail;
        if (isSuccess) {
            detail = (Place.Detail)((Resource.Success)resource).data;
            // The data is published even if it is null, which clears the focused place.
            fragment.getParkingViewModel().getFocusedPlace().setValue(detail);
        }

        if (resource instanceof Resource.Error) {
            // The message may be null. It is passed on as is, with a null second argument.
            fragment.showErrorMessage(((Resource.Error)resource).throwable.getMessage(), null);
        }

        return Unit.INSTANCE;
    }
}
