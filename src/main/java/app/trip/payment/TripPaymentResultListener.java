package app.trip.payment;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callbacks. The held object is a fragment or a TripActivity depending on
 * where it is registered, and each cast throws on a mismatch.
 */
public final class TripPaymentResultListener implements androidx.fragment.app.FragmentResultListener, ActivityResultCallback {
    public final java.lang.Object $this$setupPaymentFragmentResultListener;

    public TripPaymentResultListener(java.lang.Object obj) {
        this.$this$setupPaymentFragmentResultListener = obj;
    }

    @java.lang.Override // f.ActivityResultCallback
    public final void onActivityResult(java.lang.Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        app.optionselect.image.OptionSelectImageFragment.Companion.getClass();
        app.optionselect.image.OptionSelectImageFragment fragment = (app.optionselect.image.OptionSelectImageFragment) this.$this$setupPaymentFragmentResultListener;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        java.lang.String str = fragment.selectedPath;
        // -1 is Activity.RESULT_OK. A cancelled result, or a missing selectedPath, leaves the
        // screen unchanged.
        if (str != null && activityResult.getResultCode() == -1) {
            fragment.navigateToPreview(str, true);
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(java.lang.String str, android.os.Bundle bundle) {
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = (net.zallerel.driver.app.ui.trip.TripActivity) this.$this$setupPaymentFragmentResultListener;
        Intrinsics.checkNotNullParameter(tripActivity, "$this_setupPayment");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // Any result opens the payment-method screen. The request key and bundle are not read.
        app.trip.items.NavigationHelper.navigateWithSlideAnimation(ui.ListUtils.findNavController(tripActivity, app.resources2.ResourceIds.nav_host_main_fragment), app.resources2.ResourceIds.action_global_paymentMethodFragment, null);
    }
}
