/*
 * Handles two results for fragments in the scan flow. An activity result reports the fragment's
 * requested permissions to its PermissionTask. A fragment result logs a change-method event with
 * the current order id and pops the navigation back stack to the payment method screen.
 */
package scan.ui;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;
import net.zallerel.driver.base.entity.OrderDetail;


import app.resources2.ResourceIds;

import kotlin.Pair;

import analytics.tracking.AnalyticsLogger;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultHandler implements ActivityResultCallback, FragmentResultListener {
    public final Fragment fragment;

    public FragmentResultHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionFragment permissionFragment = (PermissionFragment) this.fragment;
        Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
        // Nothing happens until the fragment is ready. Once it is, both task and permissionState
        // must be set; a missing one throws Kotlin's uninitialized-property error named "task" or
        // "pb".
        if (permissionFragment.isReady()) {
            PermissionTask permissiontask = permissionFragment.task;
            if (permissiontask != null) {
                PermissionState permissionstate = permissionFragment.permissionState;
                if (permissionstate != null) {
                    LinkedHashSet requested = permissionstate.requested;
                    // The requested set is copied into a list, keeping the insertion order of the
                    // LinkedHashSet.
                    permissiontask.onPermissionsGranted(new ArrayList<>(requested));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("task");
            throw null;
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        CalriRoFragment calriRoFragment = (CalriRoFragment) fragment;
        int i = CalriRoFragment.STABLE;
        Intrinsics.checkNotNullParameter(calriRoFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        OrderDetail value = calriRoFragment.getViewModel().orderDetail.getValue();
        String id = value != null ? value.getId() : null;
        // An order id of "" is logged when there is no order detail or it has no id.
        if (id == null) {
            id = "";
        }
        AnalyticsLogger.logAnalytics("biz_qr_static_error_change_method", new Pair("order_id", id));
        // With inclusive set to false, the payment method fragment stays on the stack and becomes
        // the top.
        NavHostFragment.findNavController(calriRoFragment).popBackStack(ResourceIds.paymentMethodFragment, false);
    }
}
