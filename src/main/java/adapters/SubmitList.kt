package adapters

import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/** The receiver form BindingDataLambda calls: submits [list] when it differs from the current one and waits for it to be applied. */
suspend fun MultiAdapter.submitListIfChanged(list: List<ViewItem>): Boolean = app.ui.node.submitListIfChanged(this, list)
