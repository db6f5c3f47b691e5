/*
 * Routes an activity result to one of two fragments, chosen by index. Index 0 ignores what the
 * result holds and asks PermissionX again for the camera permissions on behalf of
 * OptionSelectImageFragment, with CameraPermissionCallback in take-photo mode handling the answer.
 * Any other index reads the result for MainNavFragment: it may start a status update, and it then
 * refreshes the face-ID view model.
 */
package app.optionselect.image;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;

import kotlin.collections.ArraysKt;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;


import kotlin.reflect.KProperty;

import main.navigation.UpdateStatusCoroutine;

import app.trip.items.PermissionConstants;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult and so also fixes which fragment subclass fragment must
     * be, because each branch casts it without a check.
     */
    public final int index;
    public final Fragment fragment;

    public ActivityResultHandler(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // activityresult.ResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.index) {
            case 0:
                OptionSelectImageFragment.Companion companion = OptionSelectImageFragment.Companion;
                OptionSelectImageFragment optionSelectImageFragment = (OptionSelectImageFragment) this.fragment;
                Intrinsics.checkNotNullParameter(optionSelectImageFragment, "this$0");
                String[] strArr = PermissionConstants.CAMERA_PERMISSIONS;
                // Passing true as takePhoto means a grant starts the camera rather than the
                // gallery picker.
                PermissionX.init(optionSelectImageFragment).permissions(ArraysKt.toList(strArr)).request(new CameraPermissionCallback(optionSelectImageFragment, strArr, true));
                return;
            default:
                KProperty<Object>[] properties = MainNavFragment.delegatedProperties;
                MainNavFragment mainNavFragment = (MainNavFragment) this.fragment;
                Intrinsics.checkNotNullParameter(mainNavFragment, "this$0");
                int resultCode = activityResult.getResultCode();
                Intent data = activityResult.getData();
                // -1 is Activity.RESULT_OK. The status job starts only when the result is OK,
                // carries data, and has the key-check-in extra set to true; a missing extra counts
                // as false. The face-ID refresh after this block runs in every case.
                if (resultCode == -1 && data != null && data.getBooleanExtra("key-check-in", false)) {
                    MainNavFragment mainNavFragment2 = mainNavFragment;
                    MainNavViewModel viewModelOwner = mainNavFragment2.getViewModelOwner();
                    // The update coroutine is handed to the view model's launchJob under the
                    // UPDATE_STATUS key.
                    viewModelOwner.launchJob("UPDATE_STATUS", new UpdateStatusCoroutine(viewModelOwner, null));
                }
                ((MainFaceIdViewModel) mainNavFragment.faceIdViewModel.getValue()).refresh();
                return;
        }
    }
}
