/*
 * Runnable that keeps a pin-input binding and, when run, calls showKeyboard on its pinView.
 */
package app.otp;

import com.chaos.view.PinView;


import app.ui4.ViewExtensionsKt;

import app.ui.binding3.AbstractPinInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PinViewRunnable implements Runnable {
    public final AbstractPinInputBinding binding;

    public PinViewRunnable(AbstractPinInputBinding abstractPinInputBinding) {
        this.binding = abstractPinInputBinding;
    }

    @Override
    public final void run() {
        AbstractPinInputBinding abstractPinInputBinding = this.binding;
        // Both checks throw if the binding, or its pinView, is null when the runnable runs.
        Intrinsics.checkNotNullParameter(abstractPinInputBinding, "$binding");
        PinView pinView = abstractPinInputBinding.pinView;
        Intrinsics.checkNotNullExpressionValue(pinView, "pinView");
        ViewExtensionsKt.showKeyboard(pinView);
    }
}
