/*
 * Reacts to each place-detail state: a success publishes its detail as the parking view model's
 * focused place, an error shows the throwable's message, and any other state is ignored.
 */
package app.parking;

import app.core.queue.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.base.entity.Place;
import kotlin.jvm.internal.Intrinsics;

public final class DetailChargeStateHandler extends Lambda implements Function1 {

    public final DetailChargeFragment fragment;

    public DetailChargeStateHandler(DetailChargeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // A null state throws here instead of being treated as an ignored state.
        Intrinsics.checkNotNull(resource);
        boolean z = resource instanceof Resource.Success;
        DetailChargeFragment detailChargeFragment = this.fragment;
        if (z) {
            Place.Detail detail = (Place.Detail) ((Resource.Success) resource).data;
            detailChargeFragment.getParkingViewModel().getFocusedPlace().setValue(detail);
        }
        if (resource instanceof Resource.Error) {
            // The second argument is passed as null; the message itself may be null if the
            // throwable carries none.
            detailChargeFragment.showErrorMessage(((Resource.Error) resource).throwable.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
