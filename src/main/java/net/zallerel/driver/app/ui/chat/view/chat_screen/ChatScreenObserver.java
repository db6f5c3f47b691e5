/*
 * Wires up the chat screen once a map of display texts arrives. The map supplies the adapter's
 * labels, the empty-state text and the input hint. The code creates a ChatAdapter, stores it on
 * the fragment and attaches it to the message list. It then subscribes handlers to the view
 * model's message list, incoming message, seen, translation, typing, quick-message and connection
 * LiveData, and listens for reload results from child fragments.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen;

import kotlin.Unit;

import androidx.compose.foundation.lazy.layout.y0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.ui.callbacks.FunctionObserver;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding3.ChatLayoutBinding;

import kotlin.collections.CollectionsKt;

import ui.ChatScreenDef;

import chat.ChatAdapterDataObserver;
import chat.ChatEventHandler;
import chat.ChatMessageActions;
import chat.IncomingMessageHandler;
import chat.UiCallbackLambda;

import com.google.firebase.messaging.o0_2;

import app.chat.adapter.ChatAdapter;
import app.chat.model.ChatMessage2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function: invoke receives the text map as an untyped Object and returns
 * Unit.
 */
public final class ChatScreenObserver extends Lambda implements Function1 {
    public final ChatFragment fragment;
    public final ChatViewModel viewModel;
    public final ChatLayoutBinding binding;

    public ChatScreenObserver(ChatFragment fragment, ChatViewModel viewModel, ChatLayoutBinding binding) {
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
        // Each of the five label texts falls back to an empty string when its key is missing, so
        // the label list never holds null.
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
        // The list keeps a fixed order (original, translate, translate failed, translated, sent
        // status), so each text sits at a fixed index. For example, a map lacking
        // chat_des_translated yields [original, translate, translateFailed, "", sentStatus].
        List labels = CollectionsKt.listOf(new String[]{original, translate, translateFailed, translated, sentStatus});
        ChatAdapter chatAdapter = new ChatAdapter(fragment.getChatId(), viewModel.authPrefs.getUserName(), labels);
        // Stored on the fragment before it is attached, so later reads of chatAdapterFactory
        // return this same adapter.
        fragment.chatAdapterFactory = chatAdapter;
        binding.messageList.setAdapter(chatAdapter);
        RecyclerView.Adapter adapter = fragment.chatAdapterFactory;
        // The field is read back instead of using the local. If it reads null, the wiring is
        // skipped and the exception branches below run.
        if(adapter != null) {
            adapter.registerAdapterDataObserver(new ChatAdapterDataObserver(fragment));
            ChatAdapter directAdapter = fragment.chatAdapterFactory;
            if(directAdapter != null) {
                directAdapter.setListener(new ChatMessageActions(fragment));
                // Unlike the labels, these two texts have no default, so a missing key passes null
                // to setText and setHint.
                binding.emptyText.setText(((CharSequence)map.get("chat_emptystage_text")));
                binding.messageInput.setHint(((CharSequence)map.get("chat_message_pld")));
                // Every observer is bound to the view lifecycle owner, so LiveData delivers only
                // while the view is at least started and removes the observer when the view is
                // destroyed.
                LiveData messageList = viewModel.messageList;
                LifecycleOwner messageListOwner = fragment.getViewLifecycleOwner();
                Observer<List<ChatMessage2>> messageListObserver = new ChatScreenDef(binding, fragment)::invoke;
                messageList.observe(messageListOwner, messageListObserver);
                LiveData incomingMessage = viewModel.incomingMessage;
                LifecycleOwner incomingMessageOwner = fragment.getViewLifecycleOwner();
                FunctionObserver incomingMessageObserver = new FunctionObserver(new IncomingMessageHandler(viewModel, fragment));
                incomingMessage.observe(incomingMessageOwner, incomingMessageObserver);
                LiveData seenState = viewModel.seenState;
                LifecycleOwner seenStateOwner = fragment.getViewLifecycleOwner();
                FunctionObserver seenStateObserver = new FunctionObserver(new UiCallbackLambda(map, fragment, 0));
                seenState.observe(seenStateOwner, seenStateObserver);
                LiveData translatedMessage = viewModel.translatedMessage;
                LifecycleOwner translatedMessageOwner = fragment.getViewLifecycleOwner();
                FunctionObserver translatedMessageObserver = new FunctionObserver(new y0_2(4, fragment));
                translatedMessage.observe(translatedMessageOwner, translatedMessageObserver);
                LiveData typingState = viewModel.typingState;
                LifecycleOwner typingStateOwner = fragment.getViewLifecycleOwner();
                FunctionObserver typingStateObserver = new FunctionObserver(new x0_2(fragment, 1, binding));
                typingState.observe(typingStateOwner, typingStateObserver);
                LiveData quickMessages = viewModel.quickMessages;
                LifecycleOwner quickMessagesOwner = fragment.getViewLifecycleOwner();
                Observer quickMessagesObserver = fragment.quickMessagesObserver;
                quickMessages.observe(quickMessagesOwner, quickMessagesObserver);
                viewModel.getConnectionState().observe(fragment.getViewLifecycleOwner(), new FunctionObserver(new ChatEventHandler(fragment)));
                // Child fragments report reload requests under KEY_REQUEST_RELOADS. This listener
                // is also tied to the view lifecycle, like the observers above.
                fragment.getChildFragmentManager().setFragmentResultListener("KEY_REQUEST_RELOADS", fragment.getViewLifecycleOwner(), new o0_2(fragment));
                return Unit.INSTANCE;
            }
            // Reached only when chatAdapterFactory reads null.
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("adapterDirect");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterDirect");
        throw null;
    }
}
