/*
 * Reacts to a flow of connection booleans. true asks the chat view model to connect. false shows a
 * non-cancellable confirm dialog about the lost connection, with its title, message and positive
 * button text looked up in the shared view model's language map. KEY_REQUEST_RELOADS is passed
 * both as the dialog's PARAM_KEY_REQUEST and as its fragment tag.
 */
package chat;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;


import kotlin.coroutines.Continuation;

import app.ui.dialog.ConfirmDialogFragment;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import net.zallerel.driver.app.ui.chat.ChatShareViewModel;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

public final class ConnectionStateCollector<T> implements FlowCollector {
    public final ChatFragment fragment;
    public final ChatShareViewModel shareViewModel;

    public ConnectionStateCollector(ChatFragment chatfragment, ChatShareViewModel shareViewModel) {
        this.fragment = chatfragment;
        this.shareViewModel = shareViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unboxing needs a non-null Boolean; a null emission would throw a NullPointerException.
        boolean it = (Boolean) value;
        ChatFragment chatfragment = this.fragment;
        if (it) {
            chatfragment.getViewModelOwner().connect();
        } else {
            LiveData languageLive = this.shareViewModel.languageLive;

            // The map is read from LiveData once for each text. A lookup yields null when no map
            // is loaded or the key is absent, and that null goes into the dialog bundle as it is.
            Map titleMap = (Map) languageLive.getValue();
            String title = titleMap != null ? (String) titleMap.get("popup_lostconnection_title") : null;

            Map contentMap = (Map) languageLive.getValue();
            String content = contentMap != null ? (String) contentMap.get("popup_lostconnection_des") : null;

            Map buttonMap = (Map) languageLive.getValue();
            String button = buttonMap != null ? (String) buttonMap.get("popup_lostconnection_btn") : null;

            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            Boolean cancelable = Boolean.FALSE;
            String tag = "KEY_REQUEST_RELOADS";

            confirmDialog.c0(BundleKt.bundleOf(
                    new Pair<String, Object>("PARAM_CANCEL", cancelable),
                    new Pair<String, Object>("PARAM_KEY_REQUEST", tag),
                    new Pair<String, Object>("PARAM_TITLE", title),
                    new Pair<String, Object>("PARAM_MESSAGE", content),
                    new Pair<String, Object>("PARAM_NEGATIVE", null),
                    new Pair<String, Object>("PARAM_POSITIVE", button)));

            // Each false emission creates and shows a new dialog in the chat fragment's child
            // fragment manager.
            confirmDialog.show(chatfragment.getChildFragmentManager(), tag);
        }

        return Unit.INSTANCE;
    }
}
