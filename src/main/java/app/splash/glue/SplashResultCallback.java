package app.splash.glue;

import al.w_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import app.core.queue.Resource;
import app.prefs2.AppPreferences;

import ed.f_2;
import ed.l_2;

import net.zallerel.driver.app.ui.splash.SplashViewModel;

import ol.k_2;

/**
 * When the token task completes, a success stores the token in preferences and posts Success. A
 * failure posts Error with an empty message.
 */
public final class SplashResultCallback implements f_2 {
    public final a0_2 $liveData;
    public final SplashViewModel viewModel;

    public SplashResultCallback(a0_2 liveData, SplashViewModel splashViewModel) {
        this.$liveData = liveData;
        this.viewModel = splashViewModel;
    }

    @Override
    public final void c(l_2 result) {
        boolean isSuccessful = result.n();
        b0_2 liveData = this.$liveData;
        if (!isSuccessful) {
            // The task's own failure cause is not passed on.
            liveData.k(new Resource.Error(new RuntimeException("")));
        } else {
            String str = (String) result.j();
            AppPreferences appPreferences = this.viewModel.authSharedPrefs;
            k_2.d(str);
            appPreferences.setFcmToken(str);
            // The token is saved before Success is posted, so observers find it in preferences.
            liveData.k(new Resource.Success(w_2.a));
        }
    }
}
