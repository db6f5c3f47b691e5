package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import android.view.View;

import net.zallerel.driver.app.ui.adapters.SwitchViewItem;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import nl.p_2;

import ol.k_2;
import ol.m_2;

/**
 * Forwards every switch toggle on the trip screen to the setting view model. The view is unused.
 */
public final class SwitchSettingHandler extends m_2 implements p_2 {
    public final TripFragment $this_with;

    public SwitchSettingHandler(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object B(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        SwitchViewItem item = (SwitchViewItem) itemObject;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        // The view model is obtained through the fragment's settingViewModelLazy on every click.
        SettingViewModel settingViewModel = (SettingViewModel) this.$this_with.settingViewModelLazy.getValue();
        settingViewModel.onSwitchChanged(item);
        return w_2.a;
    }
}
