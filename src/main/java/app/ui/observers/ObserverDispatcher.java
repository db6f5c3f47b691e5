/*
 * Observer callback shared by several screens. kind picks the branch, and target is cast to the
 * owner that branch expects. Kinds 0, 6 and the default forward a map to a view model's sendText.
 * Kind 1 copies a consumed address into a parking view model, and kind 2 sets a trip-road location
 * only once. Kinds 3 to 5 handle Resource results from the customer OTP, customer phone and rating
 * flows by showing errors, dismissing dialogs or opening the next dialog. A wrong kind and target
 * pair throws ClassCastException on invoke.
 */
package app.ui.observers;

import android.location.Location;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.MutableLiveData;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.rating.RatingBottomSheetFragment;
import app.trip.promotion.InputCustomerPhoneDialog;
import app.ui.binding3.AbstractEditTextBinding;
import app.ui.binding3.PinEntryBaseBinding;
import app.ui.fragment.InputCustomerOtpDialog;
import app.ui.view.ViewExtensionsKt;
import app.ui4.BundleUtils;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;
import androidx.core.os.BundleKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel;
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel;
import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.OtpData;
import net.zallerel.driver.base.ui.ErrorHandler;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


// Shared one-argument observer; kind selects which owner and behaviour apply.
public final class ObserverDispatcher extends Lambda implements Function1 {

   public final int kind;
   public final Object target;


   public ObserverDispatcher(int kind, Object target) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         Map map = (Map)value;
         BaseViewModel viewModel = (OrderHistoryChildViewModel)((OrderHistoryChildFragment)target).getViewModel();
         // A null map throws here, before sendText is called.
         Intrinsics.checkNotNull(map);
         viewModel.sendText(map);
         return Unit.INSTANCE;
      }
      case 1: {
         String address = (String)((Event)value).consume();
         // The tokens FOCUS and MY_LOCATION, in any letter case, are skipped as non-addresses, so
         // "focus" is dropped and any other non-null string is stored; setIfNotEqual skips writing
         // a name equal to the current one.
         if(address != null && !StringsKt.equals(address, "FOCUS", true) && !StringsKt.equals(address, "MY_LOCATION", true)) {
            LiveDataExtensionsKt.setIfNotEqual(((DetailParkingFragment)target).getViewModel().getLocationName(), address);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Location location = (Location)value;
         TripRoadViewModel viewModel = ((TripRoadFragment)target).getViewModelOwner();
         Intrinsics.checkNotNull(location);
         MutableLiveData<Location> locationData = viewModel.getLocation();
         // Only the first location fills the LiveData; later locations are ignored, so a value
         // already set is kept.
         if(locationData.getValue() == null) {
            locationData.setValue(location);
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Resource resource = (Resource)value;
         InputCustomerOtpDialog dialog = (InputCustomerOtpDialog)target;
         PinEntryBaseBinding binding = dialog.binding;
         // A null binding means the dialog has no view, so the result is ignored.
         if(binding != null) {
            Intrinsics.checkNotNull(resource);
            if(resource instanceof Resource.Success) {
               Customer customer = (Customer)((Resource.Success)resource).data;
               // The request key comes from the dialog's own arguments, so whoever opened it gets
               // the customer under "USER"; then the dialog closes.
               FragmentKt.setFragmentResult(dialog, BundleUtils.getBundleString("KEY_REQUEST", dialog.getArguments()), BundleKt.bundleOf(new Pair<>("USER", customer)));
               dialog.dismiss();
            }

            boolean isError = resource instanceof Resource.Error;
            TextView errorView = binding.txtError;
            if(isError) {
               errorView.setText(((Resource.Error)resource).throwable.getMessage());
            }

            Intrinsics.checkNotNullExpressionValue(errorView, "txtError");
            // The error text shows only for Error; every other state hides it, which also clears
            // an earlier error from view.
            ViewExtensionsKt.setVisibleOrGone(errorView, isError);
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Resource resource = (Resource)value;
         InputCustomerPhoneDialog dialog = (InputCustomerPhoneDialog)target;
         AbstractEditTextBinding binding = dialog.binding;
         if(binding != null) {
            Intrinsics.checkNotNull(resource);
            // The error text is set before the success check, but a single Resource is either
            // Error or Success, so only one of the two paths runs.
            boolean isError = resource instanceof Resource.Error;
            TextView errorView = binding.errorText;
            if(isError) {
               errorView.setText(((Resource.Error)resource).throwable.getMessage());
            }

            boolean isSuccess = resource instanceof Resource.Success;
            if(isSuccess) {
               OtpData otpData = (OtpData)((Resource.Success)resource).data;
               String phone = binding.editText.getText().toString();
               Intrinsics.checkNotNullParameter(phone, "phone");
               InputCustomerOtpDialog otpDialog = new InputCustomerOtpDialog();
               // The phone number typed in the edit text goes to a new OTP dialog with request key
               // "GET_USER_ID", so kind 3 later returns the customer under that key.
               otpDialog.setArguments(BundleKt.bundleOf(new Pair<>("KEY_REQUEST", "GET_USER_ID"), new Pair<>("PHONE", phone)));
               // Shown on this dialog's child fragment manager, so the OTP dialog's fragment
               // result goes to listeners on that manager.
               otpDialog.show(dialog.getChildFragmentManager(), null);
            }

            if(isSuccess) {
               OtpData otpData = (OtpData)((Resource.Success)resource).data;
            }

            Intrinsics.checkNotNullExpressionValue(errorView, "txtError");
            // Visibility follows isError, so a Success hides any error shown before.
            ViewExtensionsKt.setVisibleOrGone(errorView, isError);
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Resource resource = (Resource)value;
         Intrinsics.checkNotNull(resource);
         boolean isSuccess = resource instanceof Resource.Success;
         RatingBottomSheetFragment fragment = (RatingBottomSheetFragment)target;
         // Success and Error both dismiss the sheet, and Error first shows the exception through
         // ErrorHandler; other states leave the sheet open.
         if(isSuccess) {
            Resource.Success success = (Resource.Success)resource;
            fragment.dismiss();
         }

         if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            fragment.getClass();
            ErrorHandler.ErrorHandlerDefaults.showException(fragment, error.throwable);
            fragment.dismiss();
         }

         return Unit.INSTANCE;
      }
      case 6: {
         Map map = (Map)value;
         BaseViewModel viewModel = (PrivoLiaViewModel)((PrivoLiaFragment)target).getViewModel();
         Intrinsics.checkNotNull(map);
         viewModel.sendText(map);
         return Unit.INSTANCE;
      }
      default: {
         // Unlike the other branches, the default target is the view model itself, not a fragment.
         Map map = (Map)value;
         Intrinsics.checkNotNull(map);
         ((HourViewModel)target).sendText(map);
         return Unit.INSTANCE;
      }
      }
   }
}
