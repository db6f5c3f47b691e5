package net.zallerel.driver.app.ui.chat.view.chat_screen;

import lang.Unit;

import androidx.compose.foundation.lazy.layout.y0_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.backpress.EventHandlerLambda;

import app.ui.binding3.ChatLayoutBinding;

import collections.ListFactory;

import ui.ChatScreenLambda;

import chat.ChatAdapterDataObserver;
import chat.ChatEventHandler;
import chat.ChatMessageActions;
import chat.IncomingMessageHandler;
import chat.UiCallbackLambda;

import com.google.firebase.messaging.o0_2;

import app.chat.adapter.ChatAdapter;

import java.util.List;
import java.util.Map;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

/**
 * Receives the chat string map, builds the adapter, sets the texts and attaches every view-model
 * observer.
 */
public final class ChatScreenObserver extends Lambda implements Function1 {
    public final ChatFragment fragment;
    public final ChatViewModel viewModel;
    public final ChatLayoutBinding binding;

    public ChatScreenObserver(ChatFragment fragment, ChatViewModel viewModel, ChatLayoutBinding binding) {
        // Arity 1: invoked with a single map argument.
        super(1);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        Map map = (Map) value;
        ChatFragment fragment = this.fragment;
        ChatViewModel viewModel = this.viewModel;
        ChatLayoutBinding binding = this.binding;
        // Missing label keys fall back to empty strings, so the label list always holds five
        // non-null entries.
        String original = (String)map.get("chat_button_original");
        if(original == null) {
            original = "";
        }
        String translate = (String)map.get("chat_button_translate");
        if(translate == null) {
            translate = "";
        }
        String translateFailed = (String)map.get("chat_des_translate_failed");
        if(translateFailed == null) {
            translateFailed = "";
        }
        String translated = (String)map.get("chat_des_translated");
        if(translated == null) {
            translated = "";
        }
        String sentStatus = (String)map.get("chat_sentstatus_text");
        if(sentStatus == null) {
            sentStatus = "";
        }
        // Keep this order; the list is positional and carries no keys.
        List labels = ListFactory.listOf(new String[]{original, translate, translateFailed, translated, sentStatus});
        ChatAdapter chatAdapter = new ChatAdapter(fragment.getChatId(), viewModel.authPrefs.getUserName(), labels);
        // The adapter is stored on the fragment before the lookups below, which read it back from
        // there.
        fragment.adapterDirect = chatAdapter;
        binding.messageList.setAdapter(chatAdapter);
        RecyclerView.Adapter adapter = fragment.adapterDirect;
        // adapterDirect was just assigned, so the throws at the end are reached only if it is
        // cleared in between.
        if(adapter != null) {
            adapter.registerAdapterDataObserver(new ChatAdapterDataObserver(fragment));
            ChatAdapter directAdapter = fragment.adapterDirect;
            if(directAdapter != null) {
                directAdapter.listener = new ChatMessageActions(fragment);
                // Unlike the labels, these two keys are not defaulted; a missing key passes null
                // to setText and setHint.
                binding.emptyStageText.setText(((CharSequence)map.get("chat_emptystage_text")));
                binding.messageInput.setHint(((CharSequence)map.get("chat_message_pld")));
                // Each observer is tied to the fragment's view lifecycle owner, not to the
                // fragment itself.
                z_2 messageList = viewModel.messageList;
                s0_2 messageListOwner = fragment.getViewLifecycleOwner();
                ChatFragment.FunctionObserver messageListObserver = new ChatFragment.FunctionObserver(new ChatScreenLambda(binding, fragment, 1));
                messageList.e(messageListOwner, messageListObserver);
                z_2 incomingMessage = viewModel.incomingMessage;
                s0_2 incomingMessageOwner = fragment.getViewLifecycleOwner();
                ChatFragment.FunctionObserver incomingMessageObserver = new ChatFragment.FunctionObserver(new IncomingMessageHandler(viewModel, fragment));
                incomingMessage.e(incomingMessageOwner, incomingMessageObserver);
                z_2 seenState = viewModel.seenState;
                s0_2 seenStateOwner = fragment.getViewLifecycleOwner();
                // The seen-state handler keeps the whole string map, not just the five labels.
                ChatFragment.FunctionObserver seenStateObserver = new ChatFragment.FunctionObserver(new UiCallbackLambda(map, fragment, 0));
                seenState.e(seenStateOwner, seenStateObserver);
                z_2 translatedMessage = viewModel.translatedMessage;
                s0_2 translatedMessageOwner = fragment.getViewLifecycleOwner();
                ChatFragment.FunctionObserver translatedMessageObserver = new ChatFragment.FunctionObserver(new y0_2(4, fragment));
                translatedMessage.e(translatedMessageOwner, translatedMessageObserver);
                z_2 typingState = viewModel.typingState;
                s0_2 typingStateOwner = fragment.getViewLifecycleOwner();
                ChatFragment.FunctionObserver typingStateObserver = new ChatFragment.FunctionObserver(new x0_2(fragment, 1, binding));
                typingState.e(typingStateOwner, typingStateObserver);
                z_2 quickMessages = viewModel.quickMessages;
                s0_2 quickMessagesOwner = fragment.getViewLifecycleOwner();
                ChatFragment.FunctionObserver quickMessagesObserver = new ChatFragment.FunctionObserver(new EventHandlerLambda(3, fragment));
                quickMessages.e(quickMessagesOwner, quickMessagesObserver);
                viewModel.connectionState.e(fragment.getViewLifecycleOwner(), new ChatFragment.FunctionObserver(new ChatEventHandler(fragment)));
                // The result listener is removed once the view lifecycle is destroyed.
                fragment.getChildFragmentManager().setFragmentResultListener("KEY_REQUEST_RELOADS", fragment.getViewLifecycleOwner(), new o0_2(fragment));
                return Unit.INSTANCE;
            }
            // Reports the missing adapter as an uninitialized-property error; throw null is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapterDirect");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterDirect");
        throw null;
    }
}
