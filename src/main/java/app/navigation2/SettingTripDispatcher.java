/*
 * A flow collector whose behaviour is chosen by kind. With 0 it pops the SettingFragment's
 * navigation back stack on every emitted value, ignoring its contents. Otherwise it sets the alpha
 * of a TripFragment's frame layout to the emitted number, skipping it when there is no binding.
 */
package app.navigation2;

import kotlin.Unit;

import android.os.Bundle;

import app.ui.binding3.MainBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.ui.BaseFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class SettingTripDispatcher implements FlowCollector {
    public final int kind;
    /**
     * Must be a SettingFragment when kind is 0 and a TripFragment otherwise, or the casts in emit
     * fail.
     */
    public final BaseFragment fragment;

    public SettingTripDispatcher(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object params, Continuation continuation) {
        if (this.kind == 0) {
            Bundle bundle = (Bundle) params;
            NavHostFragment.findNavController((SettingFragment) this.fragment).popBackStack();
            return Unit.INSTANCE;
        }
        float floatValue = ((Number) params).floatValue();
        MainBinding mainBinding = ((TripFragment) this.fragment).binding;
        if (mainBinding == null) {
            return Unit.INSTANCE;
        }
        mainBinding.frameLayout.setAlpha(floatValue);
        return Unit.INSTANCE;
    }
}
