/*
 * Holds the data for one avatar row. Its id sets row identity, and its other values pair with the
 * adapter's partial-update tags.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.adapters

import java.util.UUID
import net.zallerel.driver.base.entity.SupplierDocument.Status
import net.zallerel.driver.base.ui.adapters.ViewItem

data class ProfileAvatarViewItem(
    val id: Any = UUID.randomUUID().toString(),
    val avatar: String?,
    val status: Status?,
    val statusText: String,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * A null avatar and a null status become "" and Unit, so a null avatar compares equal to an
     * empty one.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() =
            listOf(
                avatar.orEmpty() to "PAYLOAD_AVATAR",
                (status ?: Unit) to "PAYLOAD_STATUS"
            )

}
