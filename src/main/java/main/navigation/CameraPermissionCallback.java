package main.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.ui4.AndroidUtilsKt;
import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;
import kotlin.jvm.internal.Intrinsics;

// One class backs two callbacks: the camera permission result and the CameraX init resolver.
public final class CameraPermissionCallback implements com.permissionx.guolindev.callback.RequestCallback, CallbackToFutureAdapter.Resolver {
    public final Object first;
    public final Object second;

    /**
     * What the fields hold depends on the role. For b they must be the g_2 wrapper and the
     * MainNavFragment; for attachCompleter, a z.s_2 and a Context. Any other pairing throws
     * ClassCastException.
     */
    public CameraPermissionCallback(Object componentManagerVar, Object MainNavFragment) {
        this.first = componentManagerVar;
        this.second = MainNavFragment;
    }

    @Override
    public void onResult(boolean grantCamera, java.util.List<String> grantedPermissionList, java.util.List<String> deniedList) {
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) this.first;
        MainNavFragment fragment = (MainNavFragment) this.second;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The passed flags and lists are ignored; the camera permission is checked again through
        // the wrapper.
        if (AndroidUtilsKt.isPermissionGranted(componentManager, "android.permission.CAMERA")) {
            Intent intent = new Intent(fragment.requireContext(), CheckingActivity.class);
            fragment.locationPermissionLauncher.launch(intent);
        } else {
            MainNavViewModel mainNavViewModel = fragment.getViewModelOwner();
            // When the permission is denied, the status update runs instead of the face check.
            mainNavViewModel.launchJob("UPDATE_STATUS", new UpdateStatusCoroutine(mainNavViewModel, null));
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // z.s_2 (CameraX, camera-core) cameraX = this.first: its init resolver was merged here by R8 and stands in camera-core;
        // Executor initExecutor = cameraX.d;
        // Elapsed realtime is taken before scheduling, so retry timing is immune to wall-clock
        // changes.
        long startRetryElapsedRealtimeMillis = SystemClock.elapsedRealtime();
        Context context = (Context) this.second;
        // initExecutor.execute(new z.q_2(cameraX, context, initExecutor, completer, startRetryElapsedRealtimeMillis));
        // Used as the debug tag of the resulting future.
        return "CameraX initInternal";
    }
}
