/*
 * Shows a trip's contact row with chat, call and cancel actions, each a Flow group of an icon and
 * a text. Click listeners are attached once per view holder in createViewHolder and look up the
 * current item on each click. The full bind fills the titles and enabled state, while the payload
 * overload refreshes only the parts named by the payload strings. When switched off, chat and call
 * stay on screen but fade to half opacity and stop being clickable, whereas cancel and its divider
 * are shown or gone.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ContactTripBinding
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone

/**
 * Each callback defaults to a no-op, so a caller can pass only the actions it handles.
 */
class ContactTripAdapter(
    private val onChatClick: (View, ContactTripViewItem) -> Unit = { _, _ -> },
    private val onCallClick: (View, ContactTripViewItem) -> Unit = { _, _ -> },
    private val onCancelClick: (View, ContactTripViewItem) -> Unit = { _, _ -> }
) : BindingAdapter<ContactTripViewItem, ContactTripBinding>() {

    // Listeners are set here rather than in bind so each holder gets them once; if the parent
    // returns null, no listeners are attached and null is returned.
    override fun createViewHolder(parent: ViewGroup, viewType: Int) =
        super.createViewHolder(parent, viewType)?.also { p ->
            p.binding.flowChat.setDebouncedClickListener {
                // The position is read at click time, so the callback gets the item now in this
                // holder's slot; a null lookup drops the click.
                val viewItem = getViewItem(p.position) ?: return@setDebouncedClickListener
                onChatClick(it, viewItem)
            }

            p.binding.flowCall.setDebouncedClickListener {
                val viewItem = getViewItem(p.position) ?: return@setDebouncedClickListener
                onCallClick(it, viewItem)
            }

            p.binding.flowCancel.setDebouncedClickListener {
                val viewItem = getViewItem(p.position) ?: return@setDebouncedClickListener
                onCancelClick(it, viewItem)
            }
        }

    /*
    * Create ViewItem
    * */
    //region create
    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int
    ): ContactTripBinding {
        // attachToRoot is false, so the row view is returned without being added to the parent.
        val root = LayoutInflater.from(parent.context).inflate(LayoutRes.rv_item_trip_contact, parent, false)
        val resources = root.resources
        // Every child lookup throws with the resource name when the layout lacks that ID, so a
        // mismatched layout fails at creation instead of during binding.
        val flowCall = ViewBindings.findChildViewById<Flow>(root, ResourceIds.flow_call)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.flow_call)}")
        val flowCancel = ViewBindings.findChildViewById<Flow>(root, ResourceIds.flow_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.flow_cancel)}")
        val flowChat = ViewBindings.findChildViewById<Flow>(root, ResourceIds.flow_chat)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.flow_chat)}")
        val ivCall = ViewBindings.findChildViewById<ImageView>(root, ResourceIds.iv_call)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.iv_call)}")
        val ivCancel = ViewBindings.findChildViewById<ImageView>(root, ResourceIds.iv_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.iv_cancel)}")
        val ivChat = ViewBindings.findChildViewById<ImageView>(root, ResourceIds.iv_chat)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.iv_chat)}")
        val tvCall = ViewBindings.findChildViewById<TextView>(root, ResourceIds.tv_call)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.tv_call)}")
        val tvCancel = ViewBindings.findChildViewById<TextView>(root, ResourceIds.tv_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.tv_cancel)}")
        val tvChat = ViewBindings.findChildViewById<TextView>(root, ResourceIds.tv_chat)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.tv_chat)}")
        val vCallCancel = ViewBindings.findChildViewById<View>(root, ResourceIds.v_call_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.v_call_cancel)}")
        val vChatCall = ViewBindings.findChildViewById<View>(root, ResourceIds.v_chat_call)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ResourceIds.v_chat_call)}")
        // The root cast throws if the layout's top view is not a ConstraintLayout.
        return ContactTripBinding(
            root as ConstraintLayout,
            flowCall,
            flowCancel,
            flowChat,
            ivCall,
            ivCancel,
            ivChat,
            tvCall,
            tvCancel,
            tvChat,
            vCallCancel,
            vChatCall
        )
    }
    //endregion

    /*
    * Initialize ViewItem
    * */
    //region bindData
    override fun bind(
        binding: ContactTripBinding,
        viewType: Int,
        position: Int,
        item: ContactTripViewItem
    ) {
        // A full bind sets all six title and enabled-state parts, so a recycled holder carries
        // none of them over from its earlier item.
        super.bind(binding, viewType, position, item)

        this.refreshChatTitleText(binding, item)
        this.refreshIsShowChat(binding, item)

        this.refreshCallTitleText(binding, item)
        this.refreshIsShowCall(binding, item)

        this.refreshCancelTitleText(binding, item)
        this.refreshIsShowCancel(binding, item)
    }

    override fun bind(
        binding: ContactTripBinding,
        viewType: Int,
        position: Int,
        item: ContactTripViewItem,
        payloads: List<Any>
    ) {
        // Each payload key is checked on its own, so several parts can refresh in one pass; keys
        // not listed here are ignored, and the strings must match exactly.
        super.bind(binding, viewType, position, item, payloads)

        if (payloads.contains("PAYLOAD_CALL_TITLE_TEXT")) {
            this.refreshCallTitleText(binding, item)
        }

        if (payloads.contains("PAYLOAD_IS_SHOW_CALL")) {
            this.refreshIsShowCall(binding, item)
        }

        if (payloads.contains("PAYLOAD_CHAT_TITLE_TEXT")) {
            this.refreshChatTitleText(binding, item)
        }

        if (payloads.contains("PAYLOAD_IS_SHOW_CHAT")) {
            this.refreshIsShowChat(binding, item)
        }

        if (payloads.contains("PAYLOAD_CANCEL_TITLE_TEXT")) {
            this.refreshCancelTitleText(binding, item)
        }

        if (payloads.contains("PAYLOAD_IS_SHOW_CANCEL")) {
            this.refreshIsShowCancel(binding, item)
        }
    }

    //region text
    private fun refreshChatTitleText(
        binding: ContactTripBinding,
        item: ContactTripViewItem
    ) {
        // The text refreshers only set strings; enabled state is handled separately, so a payload
        // can change one without the other.
        binding.tvChat.text = item.chatTitleText
    }

    private fun refreshCallTitleText(
        binding: ContactTripBinding,
        item: ContactTripViewItem,
    ) {
        binding.tvCall.text = item.callTitleText
    }

    private fun refreshCancelTitleText(
        binding: ContactTripBinding,
        item: ContactTripViewItem,
    ) {
        binding.tvCancel.text = item.cancelTitleText
    }
    //endregion

    //region is show
    private fun refreshIsShowCall(
        binding: ContactTripBinding,
        item: ContactTripViewItem
    ) {
        // For example, isShowCall false gives alpha 0.5 on the text, icon and Flow and makes the
        // Flow not clickable; true gives 1.0 and a clickable Flow.
        val alpha = when (item.isShowCall) {
            true -> 1.00f
            false -> 0.50f
        }
        binding.tvCall.alpha = alpha
        binding.ivCall.alpha = alpha
        binding.flowCall.apply {
            this.alpha = alpha
            // Only the Flow's clickability changes, because the click listener sits on the Flow,
            // not on its icon or text.
            this.isClickable = item.isShowCall
        }
    }

    private fun refreshIsShowChat(
        binding: ContactTripBinding,
        item: ContactTripViewItem
    ) {
        // Same rule as call; else covers false, so the result matches a true/false branch.
        val alpha = when (item.isShowChat) {
            true -> 1.00f
            else -> 0.50f
        }
        binding.tvChat.alpha = alpha
        binding.ivChat.alpha = alpha
        binding.flowChat.apply {
            this.alpha = alpha
            this.isClickable = item.isShowChat
        }
    }

    private fun refreshIsShowCancel(
        binding: ContactTripBinding,
        item: ContactTripViewItem
    ) {
        // Unlike chat and call, cancel is removed from the layout rather than faded; the
        // call–cancel divider goes with it, while vChatCall is never changed here.
        binding.tvCancel.setVisibleOrGone(item.isShowCancel)
        binding.ivCancel.setVisibleOrGone(item.isShowCancel)
        binding.flowCancel.setVisibleOrGone(item.isShowCancel)
        binding.vCallCancel.setVisibleOrGone(item.isShowCancel)
    }
    //endregion
    //endregion
}
