/*
 * Shows the splash screen, watches SplashViewModel's state and routes the user once that state
 * settles. init registers one observer. The progress bar shows only while the state is Loading,
 * and an account result sends the user to MainActivity or HomeActivity. Two error codes also lead
 * to HomeActivity, while other errors are shown in place. onCreate installs the system splash on
 * newer platforms before the base setup, then applies the font scale stored in the view model's
 * authSharedPrefs to the resources.
 */
package net.zallerel.driver.app.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.AbstractProgressBarBinding
import app.common.AppException
import app.ui.view.setVisibleOrGone
import app.splash.glue.SplashClickListener
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.ui.ErrorHandler
import app.core.queue.Resource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<AbstractProgressBarBinding>() {

    companion object {
        const val NO_RESULT = 0
    }

    override val layoutId get() = R.layout.activity_splash

    val viewModel: SplashViewModel by viewModels()

    override fun createViewModel() = viewModel

    override fun init() {
        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when it is destroyed.
        viewModel.state.observe(this, Observer {
            binding!!.progressBar.setVisibleOrGone(it is Resource.Loading)
            if (it is Resource.Error) {
                // Two AppException codes leave the splash for HomeActivity: "400001" sets
                // KEY_STATUS to REGISTERED, and "401" passes no status. Any other error, whether
                // an AppException or not, is shown by showException and the activity stays open.
                when (val exception = it.exception) {
                    is AppException -> {
                        if (exception.code == "400001") {
                            val intent = Intent(this, HomeActivity::class.java)
                            intent.putExtra("KEY_STATUS", "REGISTERED")
                            startActivity(intent)
                            finish()
                        } else if (exception.code == "401") {
                            val intent = Intent(this, HomeActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            showException(exception)
                        }
                    }
                    else -> {
                        showException(exception)
                    }
                }
            }

            if (it is Resource.Success) {
                // Success data is cast to Account, so any other type throws ClassCastException.
                val account = it.data as Account
                // Any status other than "ACTIVATED" goes as KEY_STATUS, the status HomeActivity reads; a key
                // that carries a string in the error path.
                if (account.accountStatus != "ACTIVATED") {
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("KEY_STATUS", account.accountStatus)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    // Extras of the intent that launched the splash are forwarded to MainActivity,
                    // with an empty Bundle used when there are none.
                    intent.putExtras(this.intent.extras ?: Bundle(0))
                    startActivity(intent)
                }
                // Both success branches finish the splash so back navigation does not return to
                // it.
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdkInt = Build.VERSION.SDK_INT
        // installSplashScreen runs only on API 31 and above and before super.onCreate, as the
        // AndroidX splash API requires. The false condition lets the splash leave at the first
        // frame.
        if (sdkInt >= 31) {
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { false }
        }
        super.onCreate(savedInstanceState)
        binding!!.root.setOnClickListener(SplashClickListener())
        // Applies the stored font scale to the current resources.
        val configuration = resources.configuration
        resources.configuration.fontScale = viewModel.authSharedPrefs.fontConfiguration
        val displayMetrics = resources.displayMetrics
        // Scaled density is derived as fontScale times density. For example, density 2.0 with
        // fontScale 1.15 gives 2.3, so sp-sized text follows the stored scale.
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
