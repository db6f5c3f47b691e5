package app.splash.glue;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.core.queue.Resource;
import app.prefs2.AppPreferences;

import ed.f_2;
import ed.l_2;

import net.zallerel.driver.app.ui.splash.SplashViewModel;
import kotlin.jvm.internal.Intrinsics;


/**
 * When the token task completes, a success stores the token in preferences and posts Success. A
 * failure posts Error with an empty message.
 */
public final class SplashResultCallback implements f_2 {
    public final MutableLiveData $liveData;
    public final SplashViewModel viewModel;

    public SplashResultCallback(MutableLiveData liveData, SplashViewModel splashViewModel) {
        this.$liveData = liveData;
        this.viewModel = splashViewModel;
    }

    @Override
    public final void c(l_2 result) {
        boolean isSuccessful = result.n();
        MutableLiveData liveData = this.$liveData;
        if (!isSuccessful) {
            // The task's own failure cause is not passed on.
            liveData.setValue(new Resource.Error(new RuntimeException("")));
        } else {
            String str = (String) result.j();
            AppPreferences appPreferences = this.viewModel.authSharedPrefs;
            Intrinsics.checkNotNull(str);
            appPreferences.setFcmToken(str);
            // The token is saved before Success is posted, so observers find it in preferences.
            liveData.setValue(new Resource.Success(Unit.INSTANCE));
        }
    }
}
