/*
 * Acts as one of two callbacks, chosen by kind. Kind 0 fills a lazy column with one row per
 * element of a captured list. Every other kind is a view click handler that sends the text typed
 * into a chat input and then empties the input. Both Object fields are cast according to the kind,
 * so the constructor arguments must match the types that branch expects.
 */
package app.ui.lambda;

import al.Unit;

import android.text.Editable;
import android.view.View;

import e1.LazyListScope;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;

import app.ui.binding3.ChatLayoutBinding;

import ol.Intrinsics;
import ol.Lambda;

import nl.Function1;

public final class ChatListLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object $viewModelStoreOwner;
    public final Object $viewModel;

    public ChatListLambda(Object first, int kind, Object second) {
        super(1);
        this.kind = kind;
        this.$viewModelStoreOwner = first;
        this.$viewModel = second;
    }

    @Override // nl.Function1
    public final Object invoke(Object arg) {
        // Only kind 0 selects the list branch; any other value, including negatives, falls through
        // to the send branch.
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.g("$this$LazyColumn", lazyListScope);
                ArrayList list = (ArrayList) this.$viewModelStoreOwner;
                // The row count is fixed at list.size() when this runs. Each row's content is a
                // SettingsItemsLambda that shares the same list and handler and reads its element
                // by index.
                lazyListScope.items(list.size(), null, e1.a0_2.o, new y1.a_2(382719277, true, new SettingsItemsLambda(list, (PersonalizeFontScaleHandler) this.$viewModel)));
                return Unit.INSTANCE;
            default:
                Intrinsics.g("it", (View) arg);
                ChatLayoutBinding chatLayoutBinding = (ChatLayoutBinding) this.$viewModelStoreOwner;
                String message = chatLayoutBinding.messageInput.getText().toString();
                // When go.o_2.H returns true for the text, nothing is sent or cleared. Otherwise
                // the message goes to the fragment's view model owner, and only then is the input
                // replaced with a new empty Editable.
                if (!go.o_2.H(message)) {
                    ((ChatFragment) this.$viewModel).getViewModelOwner().sendMessage(message);
                    Editable newEditable = Editable.Factory.getInstance().newEditable("");
                    Intrinsics.f("newEditable(...)", newEditable);
                    chatLayoutBinding.messageInput.setText(newEditable);
                }
                return Unit.INSTANCE;
        }
    }
}
