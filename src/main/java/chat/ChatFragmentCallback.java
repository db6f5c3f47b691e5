package chat;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

/**
 * Injects the dependencies of a {@link ChatFragment}.
 */
public interface ChatFragmentCallback {

    /**
     * Injects the dependencies of the given fragment.
     *
     * @param fragment fragment to inject
     */
    void injectChatFragment(ChatFragment fragment);

}
