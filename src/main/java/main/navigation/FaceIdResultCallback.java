package main.navigation;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

/**
 * The result value is ignored: every result refreshes the face-id view model.
 */
public final class FaceIdResultCallback implements f.a_2 {
    public final MainNavFragment fragment;

    public FaceIdResultCallback(MainNavFragment MainNavFragment) {
        this.fragment = MainNavFragment;
    }

    @Override
    public final void b(Object p0) {
        MainNavFragment fragment = this.fragment;
        // The view model is obtained from the fragment's lazy holder at callback time.
        ol.k_2.g("this$0", fragment);
        ((MainFaceIdViewModel) fragment.faceIdViewModel.getValue()).refresh();
    }
}
