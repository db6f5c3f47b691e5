/*
 * Renders the banned screen from view-model screen info. invoke casts the value to ScreenInfo and,
 * while the fragment's binding exists, sets one text view directly. It then fills three more text
 * views from spannable builder fields and hides each view whose content is empty.
 */
package net.zallerel.driver.app.ui.home.banned;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.SpannableStringBuilder;

import app.ui.binding3.BannedInfoBaseBinding;
import kotlin.text.StringsKt;
import app.ui.view.ViewExtensionsKt;

public final class BannedBindingObserver extends Lambda implements Function1 {
    public final BannedFragment fragment;

    @Override
    public final Object invoke(Object value) {
        BannedViewModel.ScreenInfo screenInfo = (BannedViewModel.ScreenInfo) value;
        BannedInfoBaseBinding binding = fragment.binding;

        if (binding != null) {
            // No visibility toggle is applied here, so this view keeps whatever visibility it
            // already had.
            binding.tvBannedUntil.setText(screenInfo.title);

            SpannableStringBuilder spannableStringBuilder = screenInfo.bannedType;
            binding.tvBannedType.setText(spannableStringBuilder);
            // A view is shown only when its text is non-null and not blank. For example, a builder
            // holding only spaces gives setVisibleOrGone false, while null also gives false
            // without calling isBlank.
            ViewExtensionsKt.setVisibleOrGone(binding.tvBannedType,  !(spannableStringBuilder == null || StringsKt.isBlank(spannableStringBuilder)));

            // The same variable is reused for each field, so each visibility check reads the
            // builder that was just set on that view.
            spannableStringBuilder = screenInfo.bannedUntil;
            binding.tvBannedComment.setText(spannableStringBuilder);
            ViewExtensionsKt.setVisibleOrGone(binding.tvBannedComment, !(spannableStringBuilder == null || StringsKt.isBlank(spannableStringBuilder)));

            spannableStringBuilder = screenInfo.bannedComment;
            binding.tvTitle.setText(spannableStringBuilder);
            ViewExtensionsKt.setVisibleOrGone(binding.tvTitle, !(spannableStringBuilder == null || StringsKt.isBlank(spannableStringBuilder)));
        }
        return Unit.INSTANCE;
    }

    public BannedBindingObserver(BannedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
