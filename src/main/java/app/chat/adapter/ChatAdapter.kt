/*
 * Feeds a RecyclerView with a chat thread kept in the items list: time headers, incoming and
 * outgoing messages, and at most one typing row. Callers append rows through addItem,
 * updateMessage and the typing-indicator methods. These change flags on ChatMessage objects
 * already in the list, then send insert, remove or change notifications, often with numeric
 * payloads. getItemViewType maps each row to one of four holder types, the full bind draws a row
 * from its flags, and the payload bind redraws the part named by the first payload. Holder click
 * handlers read the row at their current adapter position and pass work to listener.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatMessage2
import net.zallerel.driver.app.R
import app.ui.binding3.DirectMessageInBinding
import app.ui.binding3.DirectMessageOutBinding
import app.ui.binding3.DirectMessageTypingBinding
import app.ui.view.setDebouncedClickListener
import chat.ChatMessageActions
import coil.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel
import net.zallerel.driver.base.entity.chat.model.ChatMessage
import ui.RcvItemChatTimeBinding

/**
 * currentUserId decides whether a message is drawn as outgoing or incoming. displayName is
 * compared with each incoming message's detectedLang. labels is indexed from 0 to 4 in the binds,
 * so it must hold at least five entries or binding throws IndexOutOfBoundsException.
 */
class ChatAdapter(
    val currentUserId: String,
    val displayName: String,
    val labels: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, so any caller that changes it directly must also send the matching
     * RecyclerView notification, or the adapter and the view fall out of step.
     */
    @JvmField val items = arrayListOf<ChatMessage2>()
    /**
     * When this is null, every click handler that goes through it does nothing, except that the
     * resend click still removes its row.
     */
    var listener: ChatMessageActions? = null

    /**
     * Appends one row and always notifies its insertion at the new last index. When a message
     * follows another message, it first moves the run-end flags from the old last row to the new
     * one.
     */
    fun addItem(item: ChatMessage2) {
        if (items.isEmpty() || item is ChatMessage2.ChatTime) {
            items.add(item)
        } else if (items.last() is ChatMessage) {
            val lastStr = items.last() as ChatMessage
            // Here the item is neither the first row nor a ChatTime, so it is treated as a
            // ChatMessage.
            val currentStr = item as ChatMessage
            val findNotPending = items.find { it.isPending } as? ChatMessage
            // When the current user sends, the pending flags of the previous last message and of
            // the first pending row are cleared, and that row is refreshed with payload 1002.
            if (currentStr.from == currentUserId && findNotPending != null) {
                lastStr.isPending = false
                findNotPending.isPending = false
                notifyItemChanged(items.indexOf(findNotPending), 1002)
            }
            // Example: the other user sends m1 and then m2. m1 has isRead true, so it loses isRead
            // and isVisible, and payload 1000 hides its time. m2 then gets isRead true, so only
            // the last message in a run by one sender shows its time.
            if (lastStr.from == currentStr.from && lastStr.isRead) {
                lastStr.isRead = false
                lastStr.isVisible = false
                notifyItemChanged(items.lastIndex, 1000)
            }
            // Every appended message starts as the run end with its time shown and isPending set.
            // isVisible, which drives the incoming avatar, is true only when someone other than
            // currentUserId sent it.
            currentStr.isRead = true
            currentStr.isPending = true
            currentStr.isVisible = currentStr.from != currentUserId
            items.add(currentStr)
        } else {
            // The previous last row is a ChatTime, so no earlier message flags are touched.
            items.add(item)
        }
        // All three branches add exactly one row at the end, so lastIndex is the inserted
        // position.
        notifyItemInserted(items.lastIndex)
    }

    /**
     * Does nothing if a typing row already exists, so repeated calls never stack indicators.
     */
    fun showTypingIndicator() {
        val typingIndicator = items.find { it is ChatMessage && it.typing == true }
        if (typingIndicator == null) {
            // If the last message is incoming, its avatar is hidden while the typing row, which
            // has its own avatar, sits below it.
            val chatMessage = findLastChatMessage()
            chatMessage?.let {
                if (it.from != currentUserId) {
                    chatMessage.isVisible = false
                    notifyItemChanged(items.indexOf(chatMessage), 1002)
                }
            }
            // The typing row is a ChatMessage with typing set, so findLastChatMessage and
            // getItemViewType both have to check it.
            items.add(ChatMessage(typing = true).apply { isVisible = true })
            notifyItemInserted(items.lastIndex)
        }
    }

    fun getItem(i : Int) : ChatMessage2 {
        return items[i]
    }

    /**
     * Skips ChatTime rows. The match can be the typing row itself, if one is present.
     */
    fun findLastChatMessage(): ChatMessage? {
        return items.lastOrNull { it is ChatMessage } as? ChatMessage
    }

    fun updateMessage(message: ChatMessage) {
        // Matches only image rows whose time equals the incoming message's time, so an image that
        // was already added is updated in place instead of appended again. takeIf turns the
        // not-found value -1 into null.
        val index = items.indexOfFirst { it is ChatMessage && it.msgType == "image" && it.time == message.time }.takeIf { it != -1 }
        val findMsg = index?.let { items[it] as? ChatMessage }
        if (index != null && findMsg != null) {
            findMsg.isSent = message.isSent
            findMsg.msg = message.msg
            // Payload 1003 redraws the image, progress and text views from the updated isSent and
            // msg.
            notifyItemChanged(index, 1003)
        } else {
            // No matching image row, so the message goes through the normal append path, including
            // its pending and run-end flag handling.
            addItem(message)
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    // 1 = incoming, 2 = outgoing, 3 = typing indicator, 4 = time header
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is ChatMessage2.ChatTime -> 4
            // The typing test comes before the sender test, so a typing row maps to 3 whoever it
            // is from.
            item is ChatMessage && item.typing == true -> 3
            item is ChatMessage && item.from == currentUserId -> 2
            else -> 1
        }
    }

    /**
     * Does nothing when there is no typing row. After removal, an incoming last message gets its
     * avatar back.
     */
    fun hideTypingIndicator() {
        items.find { it is ChatMessage && it.typing == true }?.let {
            // The typing row is removed at its own index, wherever it sits in the list.
            val typingIndex = items.indexOfFirst { row -> row is ChatMessage && row.typing == true }
            items.removeAt(typingIndex)
            notifyItemRemoved(typingIndex)
            val chatMessage = findLastChatMessage()
            chatMessage?.let {
                if (it.from != currentUserId) {
                    chatMessage.isVisible = true
                    // This notifies the last index, which is the message's own position only when
                    // it is the final row.
                    notifyItemChanged(items.lastIndex, 1002)
                }
            }
        }
    }

    /**
     * Full bind. It sets every view of the row from the current flags, because recycled holders
     * keep whatever an earlier row left in them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeViewHolder -> {
                val item = getItem(position)
                holder.binding.tvTime.text = (item as ChatMessage2.ChatTime).time
            }
            is OutMessageViewHolder -> {
                val binding = holder.binding
                val message = getItem(position) as ChatMessage
                val type = message.msgType
                // Text and image views are swapped by msgType. For images, msg is passed to the
                // image loader as its source, and isSent dims the image to half alpha and shows
                // the progress view.
                binding.message.visibility = if (type != "image") View.VISIBLE else View.GONE
                binding.image.visibility = if (type == "image") View.VISIBLE else View.GONE
                binding.image.alpha = if (message.isSent) 0.5f else 1.0f
                binding.tvStatusMessage.text = labels[4]
                binding.processImage.visibility =  if (type == "image" && message.isSent) View.VISIBLE else View.GONE
                binding.image.load(message.msg){
                    placeholder(R.drawable.image_placeholder)
                    error(R.drawable.image_placeholder)
                }
                binding.message.text = message.msg
                // A new SimpleDateFormat is built on each bind with the device locale. The time is
                // shown only on rows whose isRead is set, which addItem keeps for the last message
                // of a run.
                binding.time.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.time)
                binding.time.visibility = if (message.isRead) View.VISIBLE else View.GONE
                // isSended is nullable with three states: true gives the brand tint, while false
                // and null both give the neutral tint.
                val isMessageSend = message.isSended == true
                with(binding.llMessage) {
                    if (isMessageSend) {
                        background.setTint(ContextCompat.getColor(context, R.color.Brand_Background_Tint_c_brand_bg_tint))
                        binding.message.setTextColor(ContextCompat.getColor(context, R.color.Brand_Foreground_Tint_Rest))
                    } else {
                        binding.tvStatusMessage.visibility = View.GONE
                        background.setTint(ContextCompat.getColor(context, R.color.Neutral_Stroke_Devider_c_stroke_devider_light))
                        binding.message.setTextColor(ContextCompat.getColor(context, R.color.Neutral_Foreground_General_c_fg_disable))
                    }
                }
                // Resend appears only when isSended is explicitly false, not when it is null.
                binding.tvReSendMessage.visibility = if (message.isSended == false) View.VISIBLE else View.GONE
                // Decided after the tint branch, so isPending alone settles the final status
                // visibility.
                binding.tvStatusMessage.visibility = if (message.isPending) View.VISIBLE else View.GONE
            }

            is InMessageViewHolder -> {
                val binding = holder.binding
                val message = getItem(position) as ChatMessage
                val type = message.msgType
                binding.message.visibility = if (type != "image") View.VISIBLE else View.GONE
                binding.image.visibility = if (type == "image") View.VISIBLE else View.GONE
                binding.image.alpha = if (message.isSent) 0.5f else 1.0f
                // Elvis binds tighter than !=, so this compares (detectedLang ?: displayName) with
                // displayName. For example, with detectedLang "es" and displayName "en" the button
                // shows, while a null detectedLang falls back to displayName and hides it.
                binding.tvTranslation.visibility = if (type != "image" && message.detectedLang ?: displayName != displayName) View.VISIBLE else View.GONE
                binding.tvTranslation.text = labels[1]
                // A full bind always resets the row to the untranslated state, with tag false and
                // no note or retry.
                binding.tvTranslation.tag = false
                binding.tvTranslationNote.text = labels[3]
                binding.tvTranslationNote.visibility = View.GONE
                binding.tvRetryTranslation.visibility = View.GONE
                binding.processImage.visibility =  if (type == "image" && message.isSent) View.VISIBLE else View.GONE
                binding.image.load(message.msg){
                    placeholder(R.drawable.image_placeholder)
                    error(R.drawable.image_placeholder)
                }
                binding.message.text = message.msg
                binding.time.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.time)
                binding.time.visibility = if (message.isRead) View.VISIBLE else View.GONE
                // INVISIBLE instead of GONE keeps the avatar's space in the layout when it is
                // hidden.
                binding.avatar.visibility = if (message.isVisible) View.VISIBLE else View.INVISIBLE
            }

            is TypingViewHolder -> {
                // The typing row always shows the default avatar drawable, which is also used on
                // load error.
                holder.binding.avatar.load(R.drawable.avatar_default){
                    error(R.drawable.avatar_default)
                }
            }

        }
    }

    /**
     * View types come from getItemViewType. Any value outside 1 to 4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> InMessageViewHolder(DirectMessageInBinding.inflate(inflater, parent, false))
            2 -> OutMessageViewHolder(DirectMessageOutBinding.inflate(inflater, parent, false))
            3 -> TypingViewHolder(DirectMessageTypingBinding.inflate(inflater, parent, false))
            4 -> TimeViewHolder(RcvItemChatTimeBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Payloads: 1000 time visibility, 1001 text, 1002 status, 1003 image state,
    // 1004 translated, 1005 original text, 1006 translation failed
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The RecyclerView default runs the two-argument full bind, so every partial update first
        // redraws the whole row. The payload branches below then override parts of it, for example
        // putting translated text over msg.
        super.onBindViewHolder(holder, position, payloads)
        when (holder) {
            is OutMessageViewHolder -> {
                val binding = holder.binding
                val message = getItem(position) as ChatMessage
                if (payloads.isNotEmpty()) {
                    // Only the first payload is read. Any others merged into the same update get
                    // no special handling beyond the full bind above.
                    val payload = payloads.first()
                    when (payload) {
                        1000 -> {
                            binding.time.visibility = if (message.isRead) View.VISIBLE else View.GONE
                        }
                        1001 -> {
                            binding.message.text = message.msg
                        }
                        1002 -> {
                            binding.tvStatusMessage.visibility = if (message.isPending) View.VISIBLE else View.GONE
                            // For outgoing rows, payload 1002 also puts message.url into the
                            // status text, replacing labels[4] set by the full bind.
                            binding.tvStatusMessage.text = message.url
                        }
                        1003 -> {
                            val type = message.msgType
                            binding.message.visibility = if (type != "image") View.VISIBLE else View.GONE
                            binding.image.visibility = if (type == "image") View.VISIBLE else View.GONE
                            binding.image.alpha = if (message.isSent) 0.5f else 1.0f
                            binding.processImage.visibility =  if (type == "image" && message.isSent) View.VISIBLE else View.GONE
                            // A bitmap in memory is loaded before falling back to msg, so a local
                            // image can show before msg holds a loadable source.
                            binding.image.load(message.bitmap ?: message.msg)
                            binding.message.text = message.msg
                        }
                    }
                }
            }
            is InMessageViewHolder -> {
                val binding = holder.binding
                val message = getItem(position) as ChatMessage
                if (payloads.isNotEmpty()) {
                    val payload = payloads.first()
                    when (payload) {
                        1000 -> {
                            binding.time.visibility = if (message.isRead) View.VISIBLE else View.GONE
                        }
                        1001 -> {
                            binding.message.text = message.msg
                        }
                        1003 -> {
                            val type = message.msgType
                            binding.message.visibility = if (type != "image") View.VISIBLE else View.GONE
                            binding.image.visibility = if (type == "image") View.VISIBLE else View.GONE
                            binding.image.alpha = if (message.isSent) 0.5f else 1.0f
                            binding.processImage.visibility =  if (type == "image" && message.isSent) View.VISIBLE else View.GONE
                            binding.image.load(message.msg)
                            binding.message.text = message.msg
                        }
                        // Marks the row as translated through tag true, which the translation
                        // click below reads to restore the original instead.
                        1004 -> {
                            binding.message.text = message.translatedMsg
                            binding.tvTranslation.text = labels[0]
                            binding.tvTranslation.tag = true
                            binding.tvTranslationNote.visibility = View.VISIBLE
                            binding.tvRetryTranslation.visibility = View.GONE
                        }
                        1005 -> {
                            binding.message.text = message.msg
                            binding.tvTranslation.text = labels[1]
                            binding.tvTranslation.tag = false
                            binding.tvTranslationNote.visibility = View.GONE
                            binding.tvRetryTranslation.visibility = View.GONE
                        }
                        // Hides the translation toggle and shows the labels[2] note with a retry
                        // button. Retry sends the message to translateMessage again.
                        1006 -> {
                            binding.tvTranslation.visibility = View.GONE
                            binding.tvTranslationNote.visibility = View.VISIBLE
                            binding.tvTranslationNote.text = labels[2]
                            binding.tvRetryTranslation.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds an outgoing row's views. Its click handlers find the message through
     * bindingAdapterPosition at click time, not at bind time.
     */
    inner class OutMessageViewHolder(val binding: DirectMessageOutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvReSendMessage.setDebouncedClickListener {
                val message = getItem(bindingAdapterPosition) as ChatMessage
                if (message.msgType == "image"){
                    listener?.let {
                        val viewModel: ChatViewModel = it.fragment.viewModel
                        // The bitmap's toString is used as the upload path and is passed as both
                        // arguments to uploadImage.
                        val path = (message.bitmap).toString()
                        // Launched on Dispatchers.IO within viewModelScope, so the upload keeps
                        // running after the click returns and is cancelled with the view model.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.uploadImage(path, path)
                        }
                    }
                } else {
                    listener?.let {
                        it.fragment.viewModel.sendPrivateMessage(message.msg)
                    }
                }
                // The failed row is removed whether or not a listener was set.
                items.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }
            binding.image.setDebouncedClickListener {
                val message = getItem(bindingAdapterPosition) as? ChatMessage
                listener?.openImagePreview(message)
            }
        }
    }

    /**
     * Holds an incoming row's views. Its clicks toggle translation, retry it, or open the image
     * preview through listener.
     */
    inner class InMessageViewHolder(val binding: DirectMessageInBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTranslation.setDebouncedClickListener {
                // The tag holds whether the translated text is currently shown
                if (binding.tvTranslation.tag == "false" || binding.tvTranslation.tag == false) {
                    // A String "false" and a Boolean false both count as untranslated, so a tag
                    // set either way leads to a translation request.
                    listener?.translateMessage(getItem(bindingAdapterPosition) as? ChatMessage)
                } else {
                    // Going back to the original needs no listener call: payload 1005 restores msg
                    // and labels[1] locally.
                    notifyItemChanged(bindingAdapterPosition, 1005)
                }
            }
            binding.tvRetryTranslation.setDebouncedClickListener {
                listener?.translateMessage(getItem(bindingAdapterPosition) as? ChatMessage)
            }
            binding.image.setDebouncedClickListener {
                val message = getItem(bindingAdapterPosition) as? ChatMessage
                listener?.openImagePreview(message)
            }
        }
    }
    /**
     * Binds only the header text from ChatTime.time and has no click handling.
     */
    inner class TimeViewHolder(val binding: RcvItemChatTimeBinding) : RecyclerView.ViewHolder(binding.root)

    inner class TypingViewHolder(val binding: DirectMessageTypingBinding) : RecyclerView.ViewHolder(binding.root)
}
