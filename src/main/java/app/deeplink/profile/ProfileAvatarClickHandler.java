/*
 * Two-argument callback that ignores its arguments and opens the image option picker as a dialog
 * owned by the profile update fragment.
 */
package app.deeplink.profile;

import kotlin.Pair;
import kotlin.Unit;

import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;

import app.optionselect.image.OptionSelectImageFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;

public final class ProfileAvatarClickHandler extends Lambda implements Function2 {
    public final ProfileUpdateFragment fragment;

    public ProfileAvatarClickHandler(ProfileUpdateFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OptionSelectImageFragment dialog = new OptionSelectImageFragment();
        // The request key is put in the arguments with a null value rather than left out.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("PARAM_KEY_REQUEST", null)));
        // Showing it through the child fragment manager ties the dialog to the profile fragment,
        // not to its activity.
        dialog.show(this.fragment.getChildFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
