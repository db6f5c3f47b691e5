/*
 * Turns the outcome of an asynchronous task that yields a string token into a Resource posted on
 * the LiveData. A failure posts an Error wrapping an exception with an empty message. A success
 * first saves the token through the view model's auth preferences and then posts a Success
 * carrying Unit.
 */
package app.splash.glue;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.core.queue.Resource;
import app.prefs2.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.zallerel.driver.app.ui.splash.SplashViewModel;
import kotlin.jvm.internal.Intrinsics;


public final class SplashResultCallback implements OnCompleteListener<String> {
    public final MutableLiveData $liveData;
    public final SplashViewModel viewModel;

    public SplashResultCallback(MutableLiveData liveData, SplashViewModel splashViewModel) {
        this.$liveData = liveData;
        this.viewModel = splashViewModel;
    }

    @Override
    public final void onComplete(Task<String> result) {
        boolean isSuccessful = result.isSuccessful();
        MutableLiveData liveData = this.$liveData;
        if (!isSuccessful) {
            liveData.setValue(new Resource.Error(new RuntimeException("")));
        } else {
            String str = (String) result.getResult();
            // The token is stored before Success is posted, so any observer reacting to Success
            // finds it already saved.
            AppPreferences appPreferences = this.viewModel.getAuthSharedPrefs();
            // A successful task with a null result throws here, so nothing is stored and no value
            // is posted.
            Intrinsics.checkNotNull(str);
            appPreferences.setFcmToken(str);
            liveData.setValue(new Resource.Success(Unit.INSTANCE));
        }
    }
}
