package app.rating;

import android.os.Build;
import android.os.Bundle;

import al.w_2;
import app.ui.binding3.RatingDialogBaseBinding;
import net.zallerel.driver.app.model.RateParam;
import net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel;
import net.zallerel.driver.base.api.rating.request.RatingRequest;
import app.ui4.LiveDataMergeKt;

public final class RatingSubmitClick extends ol.m_2 implements nl.l_2 {
    public final RatingDialogBaseBinding binding;
    public final RatingBottomSheetFragment fragment;

    public RatingSubmitClick(RatingBottomSheetFragment ratingBottomSheetFragment, RatingDialogBaseBinding ratingDialogBaseBinding) {
        super(1);
        this.fragment = ratingBottomSheetFragment;
        this.binding = ratingDialogBaseBinding;
    }

    @Override // nl.l_2
    public final Object u(Object view) {
        // Without a bundle nothing is submitted, but the click still returns normally.
        Bundle bundle = this.fragment.t;
        Object data = null;
        if (bundle != null) {
            try {
                // Any value that is not a RateParam is dropped, so the submit is skipped.
                data = (Build.VERSION.SDK_INT >= 33 ? RateArguments.readRateParam(bundle) : bundle.getSerializable("DATA"));
                if (!(data instanceof RateParam)) {
                    data = null;
                }
            } catch (Throwable th) {
                // A read failure is handed to al.q_2.a and data stays null, so no request is sent.
                al.q_2.a(th);
            }
            RateParam rateParam = (RateParam) data;
            if (rateParam != null) {
                // Rating is truncated to an int, so 3.5 stars is sent as 3.
                RatingRequest ratingRequest = new RatingRequest(rateParam.getCustomerId(), rateParam.getDriverId(), rateParam.getOrderId(), rateParam.getServiceType(), rateParam.getVehicle(), Integer.valueOf((int) this.binding.ratingBar.getRating()), c3.u0_2.h(this.binding.edtThought.getText().toString()), rateParam.getOrderStatus());
                RatingViewModel ratingViewModel = (RatingViewModel) this.fragment.viewModelLazy.getValue();
                po.c_2 defaultScheduler = io.v0_2.a;
                // Runs in the view model's scope with the shared exception handler, so it outlives
                // this click.
                io.f_2.c(androidx.lifecycle.a1_2.a(ratingViewModel), el.f_2.a_2.a_3.c(LiveDataMergeKt.exceptionHandler, po.b_2.p), null, new SubmitRatingCoroutine(ratingViewModel, ratingRequest, null), 2);
            }
        }
        return w_2.a;
    }
}
