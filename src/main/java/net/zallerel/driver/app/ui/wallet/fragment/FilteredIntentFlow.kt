/*
 * Wraps an Intent flow so that each collection sees only wallet balance change broadcasts.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredIntentFlow(private val source: Flow<Intent?>) : Flow<Intent?> {
    override suspend fun collect(collector: FlowCollector<Intent?>) {
        source.collect(BalanceChangeFilter<Intent?>(collector))
    }
}
