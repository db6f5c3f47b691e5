/*
 * Toggle callback for a settings switch row shown inside the trip screen: it passes the tapped
 * switch item to the setting view model, which applies the status change.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import net.zallerel.driver.app.ui.adapters.SwitchViewItem;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;



public final class SwitchSettingHandler extends Lambda implements Function2 {
    public final TripFragment $this_with;

    public SwitchSettingHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        SwitchViewItem item = (SwitchViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        // The setting view model is read from a lazy holder on the fragment, so the first tap
        // obtains it and later taps reuse the same instance.
        SettingViewModel settingViewModel = (SettingViewModel) this.$this_with.settingViewModelLazy.getValue();
        settingViewModel.updateSettingStatus(item);
        return Unit.INSTANCE;
    }
}
