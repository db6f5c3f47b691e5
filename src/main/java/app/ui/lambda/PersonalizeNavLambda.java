/*
 * Zero-argument callback with four behaviours selected by kind, each casting the single target to
 * a different type. It resets a font-scale handler to 0.0f, passes a back press on, or supplies a
 * fragment with its host activity's ViewModelStore or default ViewModelProvider.Factory.
 */
package app.ui.lambda;

import al.Unit;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.backpress.BackPressHandler;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

import ol.Lambda;

import nl.Function0;

import ol.Intrinsics;

public final class PersonalizeNavLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public PersonalizeNavLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // nl.Function0
    public final Object invoke() {
        // Kinds 0 to 2 are matched exactly. Any other value takes the factory branch, so the
        // target must then be a MainNavFragment.
        switch (this.kind) {
            case 0:
                ((PersonalizeFontScaleHandler) this.target).invoke(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            case 1:
                ((BackPressHandler) this.target).handleBack();
                return Unit.INSTANCE;
            case 2:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these branches work only while the fragment has an activity. The returned
                // store belongs to that activity, not to the fragment.
                ViewModelStore viewModelStore = paymentFragment.requireActivity().getViewModelStore();
                Intrinsics.f("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            default:
                MainNavFragment mainNavFragment = (MainNavFragment) this.target;
                ViewModelProvider.Factory defaultViewModelProviderFactory = mainNavFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.f("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
        }
    }
}
