/*
 * Serves as both an activity-result and a fragment-result callback, and target's type depends on
 * which one fires. For an activity result, target is a WebVehicleSafetyActivity whose last message
 * is published as the image path. For a fragment result, target is a MainNavFragment, which then
 * opens the app settings.
 */
package app.ui.support;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements androidx.fragment.app.FragmentResultListener, androidx.activity.result.ActivityResultCallback {
    public final Object target;
    public ResultCallback(Object target) { this.target = target; }
    @Override public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity activity = (net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        java.lang.String str = activity.getLastMessage();
        // -1 is Activity.RESULT_OK; a cancelled result or a null last message leaves the image
        // path unchanged.
        if (str != null && activityResult.getResultCode() == -1) {
          // The Pair carries true together with the last message.
          activity.getOptionPhotoVm().getImagePath().setValue(new Pair<>(true, str));
        }
    }
    /* Library lambda merged in by R8 (a Play-services result callback); the served jar holds its own copy.
    @Override public void onResult(tasks.Result task) {
        ((java.util.concurrent.ScheduledFuture) target).cancel(false);
    }
    */
    @Override public void onFragmentResult(java.lang.String requestKey, android.os.Bundle result) {
        androidx.fragment.app.Fragment fragment = (net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        // Opens the settings for any result under the registered key, without reading the bundle.
        app.ui4.AndroidUtilsKt.openAppSettings(fragment.requireActivity());
    }
}
