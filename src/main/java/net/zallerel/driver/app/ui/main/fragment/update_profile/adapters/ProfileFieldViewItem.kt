/*
 * Holds the data for one profile field row. Its id sets row identity, and its other values pair
 * with the adapter's partial-update tags.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.adapters

import androidx.annotation.DrawableRes
import java.util.UUID
import net.zallerel.driver.base.entity.SupplierDocument.Status
import net.zallerel.driver.base.ui.adapters.ViewItem

data class ProfileFieldViewItem(
    val id: Any = UUID.randomUUID().toString(),
    val titleText: String,
    val status: Status?,
    val statusText: String,
    @DrawableRes val imageExpand: Int,
    @DrawableRes val background: Int? = null,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)

    override val contentsCompare: List<Pair<Any, String>>
        get() =
            listOf(

                imageExpand to "PAYLOAD_EXPAND",
                (status ?: Unit) to "PAYLOAD_STATUS",
                (background ?: 0) to "PAYLOAD_BACKGROUND"
            )

}
