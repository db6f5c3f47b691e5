/*
 * Turns each ChatState emission into a change in the fragment's chat adapter for image messages. A
 * Success that carries a ChatMessage updates that message. Loading appends a new image message
 * built from the state's time, URL and bitmap and then scrolls down. Error builds the same kind of
 * message with Boolean.FALSE in place of TRUE and without isSent, passes it to updateMessage and
 * scrolls down.
 */
package chat;

import app.chat.adapter.ChatAdapter;

import app.chat.model.ChatState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;

public final class ChatEventHandler extends Lambda implements Function1 {
    public final ChatFragment fragment;

    public ChatEventHandler(ChatFragment chatfragment) {
        super(1);
        fragment = chatfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatState it = (ChatState) obj;
        if (it instanceof ChatState.Success) {
            Object it1 = ((ChatState.Success) it).dataImage;

            // dataImage is typed Object, so any value that is not a ChatMessage, null included, is
            // ignored.
            ChatMessage chatMessage = it1 instanceof ChatMessage ? (ChatMessage) it1 : null;

            if (chatMessage != null) {
                ChatAdapter adapter = fragment.chatAdapterFactory;
                adapter.updateMessage(chatMessage);
            }
        } else if (it instanceof ChatState.Loading) {
            ChatAdapter adapter = fragment.chatAdapterFactory;

            ChatState.Loading loading = (ChatState.Loading) it;
            Long time = loading.time;
            String chatId2 = fragment.getChatId();
            String url = loading.url;

            ChatMessage chatLoading = new ChatMessage(null, null, null, null,
                    "image", time, chatId2, url, null, null,
                    null, Boolean.TRUE, null, null, null, null, null);

            // Only the Loading message is marked as sent here; the Error branch never sets isSent.
            chatLoading.isSent = true;

            chatLoading.bitmap = loading.bitmap;

            adapter.addItem(chatLoading);
            fragment.scrollToBottom();
        } else if (it instanceof ChatState.Error) {
            ChatAdapter adapter = fragment.chatAdapterFactory;

            ChatState.Error error = (ChatState.Error) it;
            Long time = error.time;
            String chatId3 = fragment.getChatId();
            String url = error.url;

            ChatMessage chatError = new ChatMessage(null, null, null, null,
                    "image", time, chatId3, url, null, null,
                    null, Boolean.FALSE, null, null, null, null, null);

            chatError.bitmap = error.bitmap;

            // Error goes through updateMessage rather than addItem, so no new row is appended on
            // this path.
            adapter.updateMessage(chatError);
            fragment.scrollToBottom();
        }
        // Every branch, and any state of another type, returns the Kotlin Unit singleton because
        // Function1 callers expect an Object result.
        return Unit.INSTANCE;
    }
}
