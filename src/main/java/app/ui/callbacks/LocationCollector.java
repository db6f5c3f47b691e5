/*
 * Flow collector whose caseId decides what each emitted value drives. Case 0 pushes a Rect into
 * the lazily created MapViewModel as map padding. Any other case pushes a Location into the
 * DetailParkingFragment's view model as the driver position. Both branches return Unit without
 * suspending.
 */
package app.ui.callbacks;

import android.graphics.Rect;
import android.location.Location;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.internal.measurement.i1_2;

import app.map.MapViewModel;
import app.ui4.LiveDataExtensionsKt;

import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCollector implements FlowCollector {
    public final int caseId;
    public final Object target;

    public LocationCollector(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            // getValue on the ViewModelLazy creates the view model on the first emission if it
            // does not exist yet.
            case 0:
                ((MapViewModel) ((ViewModelLazy) this.target).getValue()).setPadding((Rect) obj);
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                DetailParkingViewModel detailParkingViewModel = ((DetailParkingFragment) this.target).getViewModelOwner();
                // Throws for a null location, after the view model has already been fetched.
                Intrinsics.checkNotNullParameter(location, "it");
                // setIfDifferent receives the result of i1_2.m for this location, so whether
                // driverLatLng changes depends on that helper's comparison.
                LiveDataExtensionsKt.setIfDifferent(detailParkingViewModel.driverLatLng, i1_2.m(location));
                return Unit.INSTANCE;
        }
    }
}
