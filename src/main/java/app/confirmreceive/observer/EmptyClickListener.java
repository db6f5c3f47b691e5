/*
 * A click listener whose onClick ignores every click.
 */
package app.confirmreceive.observer;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import kotlin.reflect.KProperty;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
