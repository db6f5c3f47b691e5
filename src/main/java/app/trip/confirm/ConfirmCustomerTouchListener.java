/*
 * Touch listener that hides the soft keyboard for the confirm-customer fragment whenever the
 * watched view is touched.
 */
package app.trip.confirm;

import android.view.MotionEvent;
import android.view.View;

import app.ui4.AndroidUtilsKt;

import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment;

import kotlin.reflect.KProperty;

public final class ConfirmCustomerTouchListener implements View.OnTouchListener {
    public final ConfirmCustomerFragment fragment;

    public ConfirmCustomerTouchListener(ConfirmCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KProperty<Object>[] delegatedProperties = ConfirmCustomerFragment.delegatedProperties;
        ConfirmCustomerFragment fragment = this.fragment;
        AndroidUtilsKt.hideKeyboardInFragment(fragment);
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally after the keyboard is hidden.
        return false;
    }
}
