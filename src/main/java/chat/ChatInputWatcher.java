/*
 * Watches the chat input field. After every edit it switches the send and clear buttons, the
 * typing signal and a tint colour between two states, depending on whether the input text is
 * blank.
 */
package chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding3.ChatLayoutBinding;

import colors.ThemeHelper;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

import app.resources2.ColorRes;

import text.regex.StringUtils;

public final class ChatInputWatcher implements TextWatcher {
    public final ChatFragment fragment;
    public final ChatLayoutBinding binding;

    public ChatInputWatcher(ChatFragment fragment, ChatLayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The two callbacks before and during the edit stay empty, so all the work happens once the
     * edit has been applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Context context = fragment.Z();
        int colorRes;

        // The text is read back from the binding's input field rather than from the Editable
        // argument.
        boolean blank = StringUtils.isBlank(binding.messageInput.getText().toString());

        View btnSend = binding.sendButton;
        View btnClearText = binding.clearTextButton;

        if (!blank) {
            btnClearText.setVisibility(View.VISIBLE);

            btnSend.setVisibility(View.VISIBLE);

            // sendTyping runs on every edit, not only when the text switches between blank and
            // non-blank, so each keystroke sends true again.
            fragment.getViewModelOwner().sendTyping(true);

            colorRes = ColorRes.colorPrimary;
        } else {
            btnClearText.setVisibility(View.GONE);

            btnSend.setVisibility(View.GONE);

            fragment.getViewModelOwner().sendTyping(false);

            colorRes = ColorRes.grey_600_color;
        }

        // colorRes is assigned in both branches, so a colour is always applied.
        ThemeHelper.Tint.apply(context, colorRes);
    }
}
