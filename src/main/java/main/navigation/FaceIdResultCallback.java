/*
 * Activity-result callback that ignores the returned value and tells the fragment's face-ID view
 * model to refresh, so its state is reloaded each time the launched activity returns.
 */
package main.navigation;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class FaceIdResultCallback implements ActivityResultCallback {
    public final MainNavFragment fragment;

    public FaceIdResultCallback(MainNavFragment MainNavFragment) {
        this.fragment = MainNavFragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        MainNavFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((MainFaceIdViewModel) fragment.faceIdViewModel.getValue()).refresh();
    }
}
