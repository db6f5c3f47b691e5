package app.ui.node

import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/** The list helpers under the holder name ConfirmCustomerListCollector calls them by (their R8 file is UiHelpers.kt). */
object UiHelpers {
    /** Submits [list] and suspends until the adapter has committed it. */
    suspend fun submitListAwait(adapter: MultiAdapter, list: List<ViewItem>): Any = app.ui.node.submitListAwait(adapter, list)
}
