package androidx.lifecycle;

import app.chat.adapter.ChatAdapter;
import app.ui.binding3.ChatLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;

/**
 * R8 lambda group the tree does not hold, written from its one caller (ChatScreenObserver, kind 1): the chat screen's
 * typing-state observer. The other side starts or stops typing: the typing row shows (and the list scrolls to it) or hides.
 */
public final class x0_2 extends Lambda implements Function1 {
    public final ChatFragment fragment;
    public final int kind;
    public final ChatLayoutBinding binding;

    public x0_2(ChatFragment fragment, int kind, ChatLayoutBinding binding) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        ChatMessage state = (ChatMessage) value;
        ChatAdapter adapter = fragment.chatAdapterFactory;
        if (state != null && Boolean.TRUE.equals(state.typing)) {
            adapter.showTypingIndicator();
            fragment.scrollToBottom();
        } else {
            adapter.hideTypingIndicator();
        }
        return Unit.INSTANCE;
    }
}
