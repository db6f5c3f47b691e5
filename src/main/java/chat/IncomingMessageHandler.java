/*
 * Applies each incoming ChatMessage to the chat screen. Image messages go to the view model's
 * connection state as a Success. Other messages that have a sender are appended, after an optional
 * date or time separator, with the typing indicator hidden while rows are added and shown again
 * afterwards; the list then scrolls down. Messages without a sender only overwrite the text of the
 * last chat message, and only when the list is non-empty and the new text is non-blank.
 */
package chat;

import app.chat.adapter.ChatAdapter;

import android.view.View;

import app.ui.binding3.ChatLayoutBinding;

import app.chat.model.ChatMessage2;
import app.chat.model.ChatState;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import uk.ChatDatesKt;

import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;
import kotlin.jvm.internal.Intrinsics;


public final class IncomingMessageHandler extends Lambda implements Function1 {
    public final ChatFragment fragment;
    public final ChatViewModel viewModel;

    public IncomingMessageHandler(ChatViewModel viewModel, ChatFragment fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessage it = (ChatMessage) obj;
        Unit result = null;

        if (it != null) {
            // Intrinsics.areEqual accepts null, so a null msgType falls through to the text path.
            if (Intrinsics.areEqual(it.msgType, "image")) {
                this.viewModel.getConnectionState().setValue(new ChatState.Success(7, it));
            } else {
                ChatFragment chatfragment = this.fragment;

                // A non-null from leads to appending a new message; a null from is handled in the
                // else branch as an update to the last message's text.
                if (it.from != null) {
                    ChatAdapter adapter = chatfragment.chatAdapterFactory;

                    Iterator iterator = adapter.items.iterator();
                    Object found;

                    // Look for a typing indicator that is currently shown.
                    do {
                        // The search stops at the first ChatMessage whose typing is TRUE. Items of
                        // other ChatMessage2 kinds are skipped, and found stays null when no such
                        // item exists.
                        if (!iterator.hasNext()) {
                            found = null;

                            break;
                        }

                        found = iterator.next();

                        ChatMessage2 item = (ChatMessage2) found;

                        if (item instanceof ChatMessage) {
                            ChatMessage chatMessage = (ChatMessage) item;

                            boolean equal = Intrinsics.areEqual(chatMessage.typing, Boolean.TRUE);

                            if (equal) {
                                break;
                            }
                        }
                    } while (true);

                    // The indicator is hidden before new rows are added and shown again afterwards
                    // only if it was present before.
                    boolean hasTyping = found != null;

                    adapter = chatfragment.chatAdapterFactory;

                    adapter.hideTypingIndicator();

                    adapter = chatfragment.chatAdapterFactory;

                    // The previous message is read before the new one is added, so the separator
                    // checks compare the new message with the one before it.
                    final ChatMessage lastChatMessage = adapter.findLastChatMessage();

                    if (lastChatMessage != null) {
                        // A message whose sended is FALSE gets no separator; null or TRUE goes on
                        // to the date checks.
                        if (!Intrinsics.areEqual(it.sended, Boolean.FALSE)) {
                            // On a different day, the dd/MM label is built from new Date(), the
                            // device's current date, and not from the message time.
                            if (ChatDatesKt.isNotSameDay(it.toDate(), lastChatMessage.toDate())) {
                                adapter = chatfragment.chatAdapterFactory;

                                Locale locale = Locale.getDefault();

                                String timestamp = new SimpleDateFormat("dd/MM", locale)
                                        .format(new Date());

                                adapter.addItem(new ChatMessage2.ChatTime(timestamp));
                            } else if (ChatDatesKt.isSameDayWithInMinutes(it.toDate(), lastChatMessage.toDate())) {
                                adapter = chatfragment.chatAdapterFactory;

                                Locale locale = Locale.getDefault();

                                String time = new SimpleDateFormat("HH:mm", locale)
                                        .format(it.time);

                                adapter.addItem(new ChatMessage2.ChatTime(time));
                            }
                        }

                        // result is set whenever a previous message exists, even if no separator
                        // was added. The fallback below therefore adds a date label only when no
                        // earlier chat message is found.
                        result = Unit.INSTANCE;
                    }

                    // Without an earlier message the list starts with today's date.
                    if (result == null) {
                        adapter = chatfragment.chatAdapterFactory;

                        Locale locale = Locale.getDefault();

                        String timestamp = new SimpleDateFormat("dd/MM", locale).format(new Date());

                        adapter.addItem(new ChatMessage2.ChatTime(timestamp));
                    }

                    adapter = chatfragment.chatAdapterFactory;

                    adapter.addItem(it);

                    ChatLayoutBinding binding = chatfragment.binding;
                    View view = binding != null ? binding.emptyView : null;

                    if (view != null) {
                        // 8 is View.GONE, so the empty placeholder is hidden once a message is
                        // shown; a null binding skips only this step.
                        view.setVisibility(8);
                    }

                    if (hasTyping) {
                        adapter = chatfragment.chatAdapterFactory;

                        adapter.showTypingIndicator();
                    }

                    chatfragment.scrollToBottom();
                } else {
                    ChatAdapter adapter = chatfragment.chatAdapterFactory;

                    ArrayList items = adapter.items;

                    // Nothing changes when the list is empty or the new text is null or blank, so
                    // a blank update never erases the shown text.
                    if (!items.isEmpty()) {
                        String message = it.msg;

                        boolean blankCheck = false;

                        if (message != null) {
                            CharSequence text = message;

                            blankCheck = true;

                            if (StringsKt.isBlank(text)) {
                                blankCheck = false;
                            }
                        }

                        if (blankCheck) {
                            ChatMessage lastChat = adapter.findLastChatMessage();

                            if (lastChat != null) {
                                lastChat.msg = it.msg;
                                // The notification targets the last list position with payload
                                // 1001, so the adapter can rebind that row partially.
                                adapter.notifyItemChanged(CollectionsKt.getLastIndex(items), 1001);
                            }
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
