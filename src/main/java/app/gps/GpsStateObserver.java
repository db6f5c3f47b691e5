/*
 * Shows or removes a GPS notice dialog on the held activity as each Boolean arrives from a flow. A
 * false value opens a GPSNotifyDialogFragment under the tag TAG_GPS unless one is already found
 * under that tag. A true value dismisses it if present. Repeated values of the same kind therefore
 * change nothing.
 */
package app.gps;

import kotlin.Unit;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.common.WrapBaseActivity;
import net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyDialogFragment;

public final class GpsStateObserver implements FlowCollector {

    public final WrapBaseActivity<?> _act;


    public GpsStateObserver(WrapBaseActivity<?> callback) {
        this._act = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean enabled = ((Boolean) obj).booleanValue();
        FragmentActivity activity = this._act;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("TAG_GPS");
        DialogFragment gpsDialog = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;

        if (!enabled && gpsDialog == null) {
            new GPSNotifyDialogFragment().show(activity.getSupportFragmentManager(), "TAG_GPS");
        } else if (enabled && gpsDialog != null) {
            // Dismissing while allowing state loss lets this run even after the activity has saved
            // its state, where a plain dismiss would throw.
            gpsDialog.dismissAllowingStateLoss();
        }

        return Unit.INSTANCE;
    }
}
