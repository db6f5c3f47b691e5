/*
 * Hosts the wallet screens in a fragment container and passes incoming intents to the history
 * check. In onCreate, a launch from a notification while no activity is alive finishes this one
 * and starts SplashActivity with the same extras. It then makes the bars transparent, runs
 * checkAndOpenHistory on the launching intent, and finishes itself once DiBindings.changedFlag
 * turns true. onNewIntent runs the same history check for intents delivered to the running
 * instance.
 */
package net.zallerel.driver.app.ui.wallet

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.wallet.deeplink.checkAndOpenHistory
import common.DiBindings
import app.ui.binding3.FragmentContainerBaseBinding
import app.ui4.launchCollect as collectWithLifecycle
import kotlinx.coroutines.launch
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.splash.SplashActivity
import app.resources2.LayoutRes
import app.display.makeActivityBarsTransparent

class WalletActivity : Hilt_WalletActivity<FragmentContainerBaseBinding>() {

    override val layoutId: Int get() = LayoutRes.activity_wallet

    private val viewModel by viewModels<WalletGlobalViewModel>()

    override fun createViewModel(): ViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra defaults to false when absent, so ordinary launches never take the restart
        // branch.
        val callFromMessage = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        // Opened from a notification while no activity is alive: restart through the splash screen.
        if (callFromMessage && DriverApplication.createdActivities.size <= 0) {
            finish()
            // Extras are copied only when present, so the splash screen receives whatever the
            // notification carried.
            val extras = intent.extras
            var nextAction = Intent(this, SplashActivity::class.java)
            if (extras != null) {
                nextAction.putExtras(extras)
            }
            startActivity(nextAction)
        }
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)
        // Kept in a local so the coroutine checks the intent as it stood at creation.
        val intent = this.intent
        lifecycleScope.launch { checkAndOpenHistory(this@WalletActivity, intent) }

        DiBindings.changedFlag.asFlow().collectWithLifecycle(this) { isChanged ->
            if (isChanged) this@WalletActivity.finish()
        }
    }

    override fun init() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        lifecycleScope.launch { checkAndOpenHistory(this@WalletActivity, intent) }
    }
}
