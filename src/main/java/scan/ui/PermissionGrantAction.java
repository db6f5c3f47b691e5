/*
 * A deferred action, called as a no-argument Kotlin function, that records the result of a
 * background-location permission request in the fragment's PermissionState and then finishes the
 * fragment's PermissionTask.
 */
package scan.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import compat.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantAction extends Lambda implements Function0 {
    /**
     * True when the background-location permission was granted.
     */
    public final boolean granted;
    public final PermissionFragment fragment;

    public PermissionGrantAction(boolean granted, PermissionFragment fragment) {
        super(0);
        this.granted = granted;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // On a grant, the permission is added to grantedSet and removed from deniedSet and
        // pendingSet. permissionState is re-read before each step, and the "pb" error is thrown if
        // it is null.
        if (this.granted) {
            PermissionState state = fragment.permissionState;
            if (state == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            state.grantedSet.add("android.permission.ACCESS_BACKGROUND_LOCATION");

            PermissionState state2 = fragment.permissionState;
            if (state2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            state2.deniedSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");

            PermissionState state3 = fragment.permissionState;
            if (state3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            state3.pendingSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");

            PermissionTask task = fragment.task;
            if (task != null) {
                task.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("task");
                throw null;
            }
        } else {
            // On a denial the three sets are left unchanged. The rationale check runs only while
            // the fragment has a host, but permissionState must still be set before the task is
            // finished.
            FragmentActivity.HostCallbacks host = fragment.mHost;
            if (host != null) {
                ActivityCompat.shouldShowRequestPermissionRationale(host.this$0, "android.permission.ACCESS_BACKGROUND_LOCATION");
            }
            if (fragment.permissionState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pb");
                throw null;
            }
            PermissionTask task = fragment.task;
            if (task != null) {
                task.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("task");
                throw null;
            }
        }
        // Unit is returned to satisfy Function0.
        return Unit.INSTANCE;
    }
}
