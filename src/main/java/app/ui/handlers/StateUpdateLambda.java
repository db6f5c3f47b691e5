package app.ui.handlers;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
/* library lambda merged in by R8; the served jar holds its own copy
import androidx.viewpager2.widget.d_2;
*/

/* library lambda merged in by R8; the served jar holds its own copy
import cache.UrlCache;
*/

import app.core.queue.Resource;

/* used by case 1 only, which nothing in the build creates
import map.MapViewModel;
*/

import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusFragment;
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.OtpData;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/* used by case 6 only, which nothing in the build creates
import callback.ResultCallback;
*/

/* R8's property-reference read of PrivoLiaFragment's adapter; case 8 reads it through its getter
import reflect.PropertyReference;
*/

import app.ui.binding3.PinEntryBaseBinding;
import app.ui.binding3.RatingDialogBaseBinding;
import app.ui.binding3.SearchListBaseBinding;
import app.ui.binding3.AbstractEditTextBinding;

import app.ui.fragment.InputCustomerOtpDialog;
import app.trip.promotion.InputCustomerPhoneDialog;
import app.rating.RatingBottomSheetFragment;

import app.ui.view.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on kind: cases 0 to 8 are explicit and any other kind falls to the default branch.
 * Each kind requires its own target type.
 */
public final class StateUpdateLambda extends Lambda implements Function1 {
    // Selects which of the callback bodies below runs.
    public final int kind;
    public final Object target;

    public StateUpdateLambda(int i10, Object obj) {
        super(1);
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            /* library lambda merged in by R8; the served jar holds its own copy (the same url-cache save as UiUpdateLambda case 0)
            case 0:
                String url = (String) obj;
                // Expiry worked out below: 14 × 86,400,000 ms = 1,209,600,000 ms added to the
                // current time.
                Intrinsics.checkNotNullParameter(url, "url");
                // Entry expires 14 days from now.
                ((UrlCache) ((d_2) ((CacheHolder) this.target).delegate).n).saveUntil(url, System.currentTimeMillis() + 1209600000);
                return Unit.INSTANCE;
            */
            /* Case 1 is a map view model's click (app.map.MapViewModel has no onClick); nothing in the build creates it.
            case 1:
                // The clicked view is checked for null but not used; the click goes to the view
                // model.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((MapViewModel) ((ViewModelLazy) this.target).getValue()).onClick();
                return Unit.INSTANCE;
            */
            case 2:
                Map map = (Map) obj;
                ((StatusViewModel) ((StatusFragment) this.target).getViewModelOwner()).sendText(map);
                return Unit.INSTANCE;
            case 3:
                String text = (String) obj;
                SearchListBaseBinding searchListBaseBinding = ((TripRoadFragment) this.target).binding;
                // Nothing is set when the binding is null.
                if (searchListBaseBinding != null) {
                    searchListBaseBinding.actionInclude.tvHeader.setText(text);
                }
                return Unit.INSTANCE;
            case 4:
                Resource resource = (Resource) obj;
                PinEntryBaseBinding pinEntryBaseBinding = ((InputCustomerOtpDialog) this.target).binding;
                if (pinEntryBaseBinding != null) {
                    // The resource must be non-null, but this is only enforced when a binding
                    // exists.
                    Intrinsics.checkNotNull(resource);
                    // Error text is replaced only for Error. In any other state the old text stays
                    // but the view is hidden below.
                    boolean isError = resource instanceof Resource.Error;
                    TextView textView = pinEntryBaseBinding.txtError;
                    if (isError) {
                        textView.setText(((Resource.Error) resource).throwable.getMessage());
                    }
                    if (resource instanceof Resource.Success) {
                        OtpData otpData = (OtpData) ((Resource.Success) resource).data;
                    }
                    Intrinsics.checkNotNullExpressionValue(textView, "txtError");
                    // Visible only for Error; gone for Success and any other state.
                    ViewExtensionsKt.setVisibleOrGone(textView, isError);
                }
                return Unit.INSTANCE;
            case 5:
                String text2 = (String) obj;
                AbstractEditTextBinding abstractEditTextBinding = ((InputCustomerPhoneDialog) this.target).binding;
                if (abstractEditTextBinding != null) {
                    abstractEditTextBinding.titleText.setText(text2);
                }
                return Unit.INSTANCE;
            /* Case 6 only forwards to a result callback's onResult (callback.ResultCallback: no app class has it; app.ui.support.ResultCallback's is a Play-services callback); nothing in the build creates it.
            case 6:
                // The value reaches the callback unchanged, null included.
                unit = Unit.INSTANCE;
                ((ResultCallback) this.target).onResult(obj);
                return unit;
            */
            case 7:
                Map<String, ? extends CharSequence> map2 = (Map) obj;
                // An empty map leaves all existing texts as they were. A key missing from a
                // non-empty map yields null from get, and that null is passed on as is.
                if (!map2.isEmpty()) {
                    RatingDialogBaseBinding ratingDialogBaseBinding = ((RatingBottomSheetFragment) this.target).binding;
                    if (ratingDialogBaseBinding != null) {
                        ratingDialogBaseBinding.lblRating.setText(map2.get("rating_header"));
                        ratingDialogBaseBinding.lbThought.setText(map2.get("rating_comment_title"));
                        ratingDialogBaseBinding.edtThought.setHint(map2.get("rating_comment_pld"));
                        ratingDialogBaseBinding.btnRate.setText(map2.get("rating_confirm_btn"));
                    }
                }
                return Unit.INSTANCE;
            case 8:
                List options = (List) obj;
                PrivoLiaFragment privoLiaFragment = (PrivoLiaFragment) this.target;
                privoLiaFragment.getClass();
                MultiAdapter multiAdapter = privoLiaFragment.getAdapter();
                // With a null adapter the list is dropped and not stored.
                if (multiAdapter != null) {
                    multiAdapter.submitList(options);
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 to 8 ends here; the cast accepts null, which is
                // forwarded.
                OrderDetail orderDetail = (OrderDetail) obj;
                ((HourViewModel) this.target).getOrderDetail().setValue(orderDetail);
                return Unit.INSTANCE;
        }
    }
}
