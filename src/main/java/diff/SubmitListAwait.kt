package diff

import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.base.ui.adapters.ViewItem

/** Submits [list] and resumes once the adapter has applied it (app.ui.node.submitListAwait). */
suspend fun MultiAdapter.submitListAwait(list: List<ViewItem>): Any = app.ui.node.submitListAwait(this, list)
