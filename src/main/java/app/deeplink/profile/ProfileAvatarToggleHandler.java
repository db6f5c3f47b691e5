/*
 * Flips the avatar section's expanded flag in the profile view model's expand-state map on each
 * call, ignoring both callback arguments, and sets the map again so observers see the change.
 */
package app.deeplink.profile;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel;

import app.ui4.JsonHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ProfileAvatarToggleHandler extends Lambda implements Function2 {
    public final ProfileUpdateFragment fragment;

    public ProfileAvatarToggleHandler(ProfileUpdateFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableLiveData<HashMap<String, Boolean>> expandState = this.fragment.getViewModel().getExpandState();
        HashMap<String, Boolean> map = expandState.getValue();
        // When the LiveData holds no map yet, a new empty map is used, so the first toggle also
        // creates the state.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("ID_AVATAR", !extensions.OrderFormatsKt.orDefault(map.get("ID_AVATAR"), false));
        // The same map instance is changed in place and then set again; only setValue makes
        // LiveData notify its observers, so changing the map alone would not redraw anything.
        expandState.setValue(map);
        return Unit.INSTANCE;
    }
}
