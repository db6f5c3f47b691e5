package com.google.firebase.messaging;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

/**
 * R8 lambda the tree does not hold, written from its one caller (ChatScreenObserver): the answer of the chat screen's
 * lost-connection dialog (chat.ConnectionStateCollector). Its button reloads the chat: the socket connects again, and
 * the room's messages come back with the join.
 */
public final class o0_2 implements FragmentResultListener {
    public final ChatFragment fragment;

    public o0_2(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        fragment.getViewModelOwner().connect();
    }
}
