/*
 * Hides the soft keyboard of the chat fragment whenever the message list scrolls with a negative
 * vertical delta.
 */
package chat;

import androidx.recyclerview.widget.RecyclerView;

import app.ui4.AndroidUtilsKt;


import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {

    public final ChatFragment fragment;

    public ChatScrollListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only upward scrolling (dy below zero) closes the keyboard; downward or purely horizontal
        // scrolls leave it as it is.
        if (dy < 0)
            AndroidUtilsKt.hideKeyboardInFragment(fragment);
    }
}
