/*
 * After awaitReady returns for the wallet activity, a transaction_id extra in the intent sends its
 * navigation host to the history screen.
 */
package app.wallet.deeplink

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.activity.awaitReady
import app.resources2.ResourceIds
import net.zallerel.driver.app.ui.wallet.WalletActivity

internal suspend fun checkAndOpenHistory(
    target: WalletActivity,
    intent: Intent,
) {
    awaitReady(target)
    val historyId = intent.getStringExtra("transaction_id")
    // Only the extra's presence matters; its value is not passed on, and a missing or differently
    // typed nav host means no navigation.
    if (historyId != null) {
        val fragmentManager = target.supportFragmentManager
        val navHost =
            fragmentManager
                .findFragmentById(ResourceIds.wallet_nav_host_fragment) as? NavHostFragment
        navHost?.let {
            val navController = it.navController
            navController.navigate(ResourceIds.goToHistory, null, null)
        }
    }
}
