package ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding3.ChatLayoutBinding
/* The first class's types (Compose's EffectScope, CoroutineProviderModule) are not in the tree; nothing creates it.
import effects.EffectScope
*/
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment

/*
/**
 * Registers the callbacks on the application context and returns the registration.
 */
internal class ChatScreenLambda(
    private val app: Context,
    private val callbacks: CoroutineProviderModule.IApplicationCallbacks
) : (EffectScope) -> CoroutineProviderModule.ICallbacksRegistration {

    override fun invoke(scope: EffectScope): CoroutineProviderModule.ICallbacksRegistration {
        // Registered on the application context, so the callbacks follow the application's
        // lifetime, not that of the context passed in.
        app.applicationContext.registerComponentCallbacks(callbacks)
        return CoroutineProviderModule.ICallbacksRegistration(app, callbacks)
    }
}
*/

/**
 * Shows the loaded messages in the chat list and focuses the message input.
 */
internal class ChatScreenDef(private val binding: ChatLayoutBinding, private val fragment: ChatFragment) :
    (List<app.chat.model.ChatMessage2>) -> Unit {

    override fun invoke(messages: List<app.chat.model.ChatMessage2>) {
        binding.loadingShimmer.stopShimmer()
        binding.loadingShimmer.visibility = View.GONE
        // An empty list only shows the empty view: adapter items, scroll position and focus are
        // left unchanged.
        binding.emptyView.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        if (messages.isNotEmpty()) {
            fragment.chatAdapterFactory.apply {
                // The adapter's list is replaced in place, so the adapter keeps its reference to
                // currentItems.
                items.clear()
                items.addAll(messages)
                notifyDataSetChanged()
            }
            // This runs after the items are replaced, so the bottom is the newest message.
            fragment.scrollToBottom()
            binding.edtMessage.apply {
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus comes first because the soft keyboard opens only for a focused view.
                requestFocus()
                manager.showSoftInput(this, 0)
            }
        }
    }
}
