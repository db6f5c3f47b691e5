/*
 * Click handler for the rating sheet's submit button. It reads the RateParam from the fragment's
 * arguments and combines it with the star count and comment text into a RatingRequest. It then
 * launches SubmitRatingCoroutine in the view model's scope. Missing arguments, a wrong payload
 * type or a read failure all end without submitting.
 */
package app.rating;

import android.os.Build;
import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.binding3.RatingDialogBaseBinding;
import net.zallerel.driver.app.model.RateParam;
import net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel;
import net.zallerel.driver.base.api.rating.request.RatingRequest;
import app.ui4.LiveDataMergeKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

public final class RatingSubmitClick extends Lambda implements Function1 {
    public final RatingDialogBaseBinding binding;
    public final RatingBottomSheetFragment fragment;

    public RatingSubmitClick(RatingBottomSheetFragment ratingBottomSheetFragment, RatingDialogBaseBinding ratingDialogBaseBinding) {
        super(1);
        this.fragment = ratingBottomSheetFragment;
        this.binding = ratingDialogBaseBinding;
    }

    @Override // nl.l_2
    public final Object invoke(Object view) {
        Bundle bundle = this.fragment.getArguments();
        Object data = null;
        if (bundle != null) {
            try {
                // API 33 and later use the type-checked reader, and older versions use the untyped
                // getSerializable.
                data = (Build.VERSION.SDK_INT >= 33 ? RateArguments.readRateParam(bundle) : bundle.getSerializable("DATA"));
                // A payload of any other type is treated as absent.
                if (!(data instanceof RateParam)) {
                    data = null;
                }
            } catch (Throwable th) {
                // The failure is wrapped but discarded; data stays null, so nothing is submitted.
                ResultKt.createFailure(th);
            }
            RateParam rateParam = (RateParam) data;
            if (rateParam != null) {
                // The float rating is truncated to an int, for example 3.5 becomes 3, and the
                // comment is sent as a single-element list.
                RatingRequest ratingRequest = new RatingRequest(rateParam.getCustomerId(), rateParam.getDriverId(), rateParam.getOrderId(), rateParam.getServiceType(), rateParam.getVehicle(), Integer.valueOf((int) this.binding.ratingBar.getRating()), CollectionsKt.listOf(this.binding.edtThought.getText().toString()), rateParam.getOrderStatus());
                RatingViewModel ratingViewModel = (RatingViewModel) this.fragment.viewModelLazy.getValue();
                CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                // Runs on the main dispatcher with the shared exception handler, tied to
                // viewModelScope so it is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(ratingViewModel), CoroutineContext.Element.DefaultImpls.plus(LiveDataMergeKt.exceptionHandler, Dispatchers.getMain()), CoroutineStart.DEFAULT, new SubmitRatingCoroutine(ratingViewModel, ratingRequest, null));
            }
        }
        // Unit is returned whether or not a request was sent.
        return Unit.INSTANCE;
    }
}
