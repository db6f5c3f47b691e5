/*
 * Models one row of contact actions (chat, call, cancel) with a title and a show flag for each.
 * The row's identity comes from id alone, and each shown field is paired with its own payload key
 * so that a change to a single field can be told apart from the others.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class ContactTripViewItem(
    val id: String = "",
    val phoneNumber: String = "",
    val chatTitleText: String,
    val isShowChat: Boolean = true,
    val callTitleText: String,
    val isShowCall: Boolean = true,
    val cancelTitleText: String,

    val isShowCancel: Boolean = false,
) : ViewItem {
    /**
     * Identity is the id alone, so two items that differ only in titles or flags give equal
     * identity lists.
     */
    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * Neither id nor phoneNumber is listed here, so a change to phoneNumber alone produces no
     * content difference.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = listOf(
            chatTitleText to PAYLOAD_CHAT_TITLE_TEXT,
            isShowChat to PAYLOAD_IS_SHOW_CHAT,
            callTitleText to PAYLOAD_CALL_TITLE_TEXT,
            isShowCall to PAYLOAD_IS_SHOW_CALL,
            cancelTitleText to PAYLOAD_CANCEL_TITLE_TEXT,
            isShowCancel to PAYLOAD_IS_SHOW_CANCEL,
        )

    /**
     * These keys are private, unlike those of CustomerTripViewItem, so no code outside this class
     * can test payloads against them by name.
     */
    companion object {
        private const val PAYLOAD_CHAT_TITLE_TEXT = "PAYLOAD_CHAT_TITLE_TEXT"
        private const val PAYLOAD_IS_SHOW_CHAT = "PAYLOAD_IS_SHOW_CHAT"
        private const val PAYLOAD_CALL_TITLE_TEXT = "PAYLOAD_CALL_TITLE_TEXT"
        private const val PAYLOAD_IS_SHOW_CALL = "PAYLOAD_IS_SHOW_CALL"
        private const val PAYLOAD_CANCEL_TITLE_TEXT = "PAYLOAD_CANCEL_TITLE_TEXT"
        private const val PAYLOAD_IS_SHOW_CANCEL = "PAYLOAD_IS_SHOW_CANCEL"
    }
}
