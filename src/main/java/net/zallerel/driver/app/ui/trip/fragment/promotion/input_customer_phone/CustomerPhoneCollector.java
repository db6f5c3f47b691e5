/*
 * Collects button-state values from a flow and applies each one to the phone-input dialog's two
 * buttons. Both labels are set every time, and the loading flag decides whether the negative label
 * or the progress bar is shown. The dialog's binding is read again on each emission, so a value
 * that arrives while the binding is null is dropped without error.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone;

import kotlin.Unit;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.AbstractEditTextBinding;
import app.ui.binding3.LoadingBinding;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.ui.view.ViewExtensionsKt;



import app.trip.promotion.InputCustomerPhoneDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerPhoneCollector<T> implements FlowCollector {
    public final InputCustomerPhoneDialog fragment;

    public CustomerPhoneCollector(InputCustomerPhoneDialog inputCustomerPhoneDialog) {
        this.fragment = inputCustomerPhoneDialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        InputCustomerPhoneViewModel.ButtonInfo btnText = (InputCustomerPhoneViewModel.ButtonInfo) value;
        AbstractEditTextBinding abstractEditTextBinding = this.fragment.binding;
        Unit unit = Unit.INSTANCE;
        // The binding is null outside the dialog's view lifetime; the emission still returns Unit,
        // so collection carries on.
        if (abstractEditTextBinding != null) {
            LoadingBinding loadingBinding = abstractEditTextBinding.clearLayout;
            loadingBinding.negativeText.setText(btnText.negative);
            loadingBinding.positiveText.setText(btnText.positive);
            TextView tvNegative = loadingBinding.negativeText;
            Intrinsics.checkNotNullExpressionValue(tvNegative, "tvNegative");
            // The negative label and the spinner are never both visible: with isLoading true the
            // label is gone and the progress bar shows, and with false it is the other way round.
            ViewExtensionsKt.setVisibleOrGone(tvNegative, !btnText.isLoading);
            ProgressBar progressBar = loadingBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.setVisibleOrGone(progressBar, btnText.isLoading);
        }
        return unit;
    }
}
