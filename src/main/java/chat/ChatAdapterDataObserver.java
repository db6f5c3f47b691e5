/*
 * Keeps the chat list at its newest entry by asking the fragment to scroll to the bottom whenever
 * the adapter reports inserted items.
 */
package chat;

import androidx.recyclerview.widget.RecyclerView;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

public final class ChatAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final ChatFragment fragment;

    public ChatAdapterDataObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.scrollToBottom();
    }
}
