/*
 * Handles two user actions on a chat message. Opening a preview sends a deeplink whose bundle
 * carries the message text as IMAGE_DATA. Translating copies the message with the app language as
 * an extra argument, wraps it in a ReceiveMessageData together with the strings chat and
 * translate, and hands it to the view model's sendData.
 */
package chat;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import app.deeplink4.NavigationViewKt;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;
import net.zallerel.driver.base.entity.chat.model.ReceiveMessageData;

public final class ChatMessageActions {
    public final ChatFragment fragment;

    public ChatMessageActions(ChatFragment chatfragment) {
        this.fragment = chatfragment;
    }

    public final void openImagePreview(ChatMessage message) {
        // A null message and a null msg both become an empty string, so the deeplink bundle always
        // holds an IMAGE_DATA entry.
        String imageData = message != null ? message.msg : null;

        if (imageData == null) {
            imageData = "";
        }

        String deeplink = "sampleapp://preview_chat_image";

        NavigationViewKt.sendDeeplink(deeplink,
                BundleKt.bundleOf(new Pair<String, Object>("IMAGE_DATA", imageData)));
    }

    public final void translateMessage(ChatMessage message) {
        ChatViewModel viewModel = fragment.getViewModelOwner();
        ChatMessage messageToTranslate = null;

        // With a null message, messageToTranslate stays null, and a request with no message is
        // still sent.
        if (message != null) {
            String targetLang = viewModel.authPrefs.getLanguage();

            String msg = message.msg;
            Boolean sended = message.sended;
            String translatedMsg = message.translatedMsg;
            Boolean typing = message.typing;
            Boolean seen = message.seen;
            String id = message.messageId;
            String userId = message.userId;
            String otherId = message.otherId;
            String appType = message.appType;
            String msgType = message.msgType;
            Long timestamp = message.time;
            String fromId = message.from;
            String to = message.to;
            String tag = message.lang;
            // Every argument to copy is a field read back from the original message. targetLang is
            // the only new value, placed between tag and lang, so the copy differs only in that
            // language slot.
            String lang = message.srcLang;

            // The current app language is passed as the translation target.
            messageToTranslate = message.copy(id, userId, otherId, appType, msgType, timestamp,
                    fromId, msg, translatedMsg, to, typing, sended, seen, tag, targetLang, lang, message.detectedLang);
        }

        ReceiveMessageData data = new ReceiveMessageData(null, "chat",
                "translate", null, messageToTranslate, null, null);

        viewModel.sendData(data);
    }
}
