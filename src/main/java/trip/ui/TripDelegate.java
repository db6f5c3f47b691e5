package trip.ui;

import al.w_2;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.internal.g_2;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.k_2;
import ol.m_2;

/**
 * Zero-argument supplier chosen by type. 0 gives the activity's view model factory. 1 returns the
 * held list itself. Any other value runs n() on g_2.b of the PersonalizeFragment.
 */
public final class TripDelegate extends m_2 implements nl.a_2 {
    public final int type;
    public final Object enclosingObj;

    public TripDelegate(int type, Object fragment) {
        super(0);
        this.type = type;
        // The object must match type, or the cast in e() throws ClassCastException.
        this.enclosingObj = fragment;
    }

    @Override
    public final Object e() {
        switch (this.type) {
            case 0: {
                final ViewModelProvider.Factory factory = ((TripFragment) this.enclosingObj).requireActivity().getDefaultViewModelProviderFactory();
                k_2.f("requireActivity().defaultViewModelProviderFactory", factory);
                return factory;
            }
            case 1:
                return (ArrayList) this.enclosingObj;
            default: {
                g_2.b((PersonalizeFragment) this.enclosingObj).n();
                return w_2.a;
            }
        }
    }
}
