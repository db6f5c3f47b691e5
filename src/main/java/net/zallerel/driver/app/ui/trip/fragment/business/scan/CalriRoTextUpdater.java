/*
 * Shows the message of each CalriRoViewModel.ScreenInfo in the scanner caption. The same instance
 * works both as a Kotlin function and as a LiveData Observer.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.scan;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui.binding3.ScannerBinding;

import androidx.lifecycle.Observer;

public final class CalriRoTextUpdater extends Lambda implements Function1, Observer {
    public final CalriRoFragment fragment;

    public CalriRoTextUpdater(CalriRoFragment calriRoFragment) {
        super(1);
        this.fragment = calriRoFragment;
    }

    @Override
    public final Object invoke( Object obj) {
        CalriRoViewModel.ScreenInfo screenInfo = (CalriRoViewModel.ScreenInfo) obj;
        ScannerBinding scannerBinding = this.fragment.binding;
        // Updates that arrive while the fragment's binding is null are dropped, not queued.
        if (scannerBinding != null) {
            scannerBinding.captionView.setText(screenInfo.getMessage());
        }
        return Unit.INSTANCE;
    }

    /** As a LiveData observer: each ScreenInfo is shown as it comes. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
