/*
 * Zero-argument callback whose result depends on type: 0 returns the host activity's default
 * ViewModel factory for a TripFragment, 1 returns the held object as an ArrayList, and any other
 * value pops the back stack of a PersonalizeFragment and returns Unit.
 */
package trip.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.jvm.internal.Intrinsics;


public final class TripDelegate extends Lambda implements Function0 {
    public final int type;
    /**
     * Must fit the type: a TripFragment for 0, an ArrayList for 1, or a PersonalizeFragment
     * otherwise; a mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object enclosingObj;

    public TripDelegate(int type, Object fragment) {
        super(0);
        this.type = type;
        this.enclosingObj = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                final ViewModelProvider.Factory factory = ((TripFragment) this.enclosingObj).requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 1:
                return (ArrayList) this.enclosingObj;
            default: {
                NavHostFragment.findNavController((PersonalizeFragment) this.enclosingObj).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
