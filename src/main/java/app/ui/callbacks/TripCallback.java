/*
 * Bundles four one-argument callbacks in one class, picked by the kind given at construction, with
 * target cast to whatever that branch acts on. Kind 0 launches a coroutine in the map trip view
 * model's scope to handle a new location. Kinds 1 and 2 pass a text map to sendText on the view
 * model of a photo bottom sheet or an OTP fragment. Any other kind handles a keyed event pair and,
 * only for UPDATE_SURCHARGE, publishes the consumed resource and submits surcharges on success.
 * Every branch returns Unit.
 */
package app.ui.callbacks;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui4.Event;
import app.ui4.CoroutineErrorHandler;
import app.ui4.LiveDataMergeKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;

import photo.option.OptionPhotoBottomSheet;

import ui.ListUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class TripCallback extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 are explicit and any other value takes the default
     * branch. Target must be of the type that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TripCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                // A null location throws here, before any coroutine is launched.
                Intrinsics.checkNotNull(location);
                MapTripViewModel mapTripViewModel = (MapTripViewModel) this.target;
                // Launching in the view model's scope ties the job to that view model, so it is
                // cancelled when the view model is cleared.
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mapTripViewModel);
                CoroutineErrorHandler coroutineErrorHandler = LiveDataMergeKt.exceptionHandler;
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                DefaultIoScheduler dispatcherIo = DefaultIoScheduler.INSTANCE;
                coroutineErrorHandler.getClass();
                // Runs the location update with the error handler on the IO scheduler
                BuildersKt.launch(viewModelScope, CoroutineContext.Element.DefaultImpls.plus(coroutineErrorHandler, dispatcherIo), CoroutineStart.DEFAULT, new UpdateLocationSuspend(mapTripViewModel, location, null));
                return Unit.INSTANCE;
            case 1:
                map = (Map) obj;
                OptionPhotoBottomSheet optionPhotoBottomSheet = (OptionPhotoBottomSheet) this.target;
                BaseViewModel photoViewModel = optionPhotoBottomSheet.getPhotoViewModel();
                // A null map throws here and never reaches sendText.
                Intrinsics.checkNotNull(map);
                photoViewModel.sendText(map);
                return Unit.INSTANCE;
            case 2:
                Map map3 = (Map) obj;
                OtpFragment otpFragment = (OtpFragment) this.target;
                BaseViewModel viewModel = otpFragment.getViewModelOwner();
                Intrinsics.checkNotNull(map3);
                viewModel.sendText(map3);
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                Object obj2 = pair.getFirst();
                String str2 = (String) obj2;
                // The key passes only if it equals UPDATE_SURCHARGE. For any other key obj2
                // becomes null, and the event's consume is never called.
                List<? extends String> listOf2 = ListUtils.listOf("UPDATE_SURCHARGE");
                if (!listOf2.contains(str2)) {
                    obj2 = null;
                }
                if (((String) obj2) != null) {
                    // A null result from consume skips the rest, so nothing is published or
                    // submitted.
                    Resource resource = (Resource) ((Event) pair.getSecond()).consume();
                    if (resource != null) {
                        SurchargeFragment surchargeFragment = (SurchargeFragment) this.target;
                        // The resource is published before the success check, so every non-null
                        // resource reaches resourceData. Only a Resource.Success goes on to
                        // submitSurcharges.
                        surchargeFragment.getViewModelOwner().resourceData.setValue(resource);
                        if (resource instanceof Resource.Success) {
                            Resource.Success success = (Resource.Success) resource;
                            SurchargeFragment.submitSurcharges(surchargeFragment);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
