/*
 * Hosts the home navigation graph and picks a first screen from launch extras. On start, a status
 * string or a phone-number flag in the intent chooses at most one navigation, and the extras are
 * then removed. Back presses pop the navigation stack. When nothing is left to pop, or on the
 * onboarding screen, they fall back to a two-press exit check whose time is kept in the injected
 * holder. Resume and pause record visibility in a shared foreground flag.
 */
package net.zallerel.driver.app.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.activity.OnBackPressedCallback
import app.di.ForegroundState
import app.display.makeActivityBarsTransparent
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.stats.TimestampHolder
import app.ui.binding3.NavHostBaseBinding
import app.ui4.collectWithLifecycle
import app.ui4.hideKeyboard
import app.ui4.setIfNotEqual
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.ListUtils

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<NavHostBaseBinding>() {

    override val layoutId: Int = LayoutRes.activity_home
    /**
     * createViewModel returns this same lazily created instance, so the base class and
     * handleBackPress read one view model.
     */
    private val viewModel: HomeViewModel by viewModels()
    override fun createViewModel(): ViewModel {
        return viewModel
    }

    @Inject
    lateinit var appManager: TimestampHolder

    override fun init() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = ListUtils.findNavController(this@HomeActivity, ResourceIds.nav_host_home_fragment)
                // On onboarding, back never pops the stack and goes straight to the exit check.
                val isInOnboard = navController.currentDestination?.id == ResourceIds.onBoardingFragment
                if (isInOnboard) {
                    handleBackPress(this@HomeActivity)
                } else {
                    // hideKeyboard takes a view, so a new View is made when nothing has focus.
                    val focusedView = this@HomeActivity.currentFocus ?: View(this@HomeActivity)
                    hideKeyboard(this@HomeActivity, focusedView)
                    // Returns false when there is nothing to pop, for example at the start
                    // destination.
                    val popped = navController.popBackStack()
                    if (!popped) {
                        handleBackPress(this@HomeActivity)
                    }
                }
            }
        })
        // Each posY delivered moves vAnchor vertically by that amount. The second value is
        // ignored.
        binding!!.root.collectWithLifecycle(this) { posY, _ ->
            binding!!.vAnchor.translationY = posY * 1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)
    }

    override fun onNavigateUp(): Boolean {
        return ListUtils.findNavController(this, ResourceIds.nav_host_home_fragment).navigateUp()
    }

    override fun onPause() {
        super.onPause()
        ForegroundState.isForeground.setIfNotEqual(false)
    }

    override fun onResume() {
        super.onResume()
        ForegroundState.isForeground.setIfNotEqual(true)
    }

    override fun onStart() {
        super.onStart()
        // A missing or null extra becomes "", which matches no branch below.
        val openStatus = if (intent.hasExtra("KEY_STATUS")) intent.getStringExtra("KEY_STATUS") ?: "" else ""
        val navController = ListUtils.findNavController(this, ResourceIds.nav_host_home_fragment)
        // Only the first matching branch navigates. For example, status "BANNED" with the phone
        // flag true opens only the banned screen.
        when {
            openStatus.equals("SUBMITTED") -> navController.navigate(ResourceIds.openSubmittedFragment, null, null)
            openStatus.equals("BANNED") -> navController.navigate(ResourceIds.openBannedFragment, null, null)
            intent.getBooleanExtra("KEY_BUNDLE_OPEN_PHONE_NUMBER", false) -> {
                navController.navigate(ResourceIds.openInputPhone, null, null)
            }
        }
        // Read once: a later start (a return to the screen) finds no extras and navigates no more.
        intent = Intent(intent).apply { removeExtra("KEY_STATUS"); removeExtra("KEY_BUNDLE_OPEN_PHONE_NUMBER") }
    }

    object Starter {
        fun start(context: Context) {
            // Sets the phone flag, so onStart opens the phone input screen. NEW_TASK allows
            // starting from a non-activity context.
            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra("KEY_BUNDLE_OPEN_PHONE_NUMBER", true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val ZERO = 0

        // A second back press within 2 seconds closes the activity; otherwise a hint is shown.
        fun handleBackPress(activity: HomeActivity) {
            // For example, with a last press at 10000 ms, a press at 11500 finishes because 12000
            // > 11500. A press at 12500 instead restarts the window and shows the hint.
            if (activity.appManager.timestamp + 2000 > SystemClock.elapsedRealtime()) {
                activity.finish()
            } else {
                activity.appManager.timestamp = SystemClock.elapsedRealtime()
                // Reads the hint from the language map. A missing map or key shows an empty
                // message.
                activity.showErrorMessage(activity.viewModel.listLanguageLive.value?.get("general_androidbackbtn_des") ?: "", null)
            }
        }
    }

}
