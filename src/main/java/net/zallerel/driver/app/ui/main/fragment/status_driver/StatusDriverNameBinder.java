/*
 * Sets the status fragment's toolbar header text from each emitted title screen state, and does
 * nothing while the binding field is null.
 */
package net.zallerel.driver.app.ui.main.fragment.status_driver;

import kotlin.Unit;

import app.ui.binding3.StatusFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusDriverNameBinder extends Lambda implements Function1 {
    public final StatusFragment fragment;

    public StatusDriverNameBinder(StatusFragment statusFragment) {
        super(1);
        this.fragment = statusFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusViewModel.TitleScreen titleScreen = (StatusViewModel.TitleScreen) obj;
        StatusFragmentBinding statusFragmentBinding = this.fragment.binding;
        if (statusFragmentBinding != null) {
            // A null title screen throws here through the Intrinsics check instead of reaching the
            // setText call.
            Intrinsics.checkNotNull(titleScreen);
            statusFragmentBinding.toolbar.tvHeader.setText(titleScreen.title);
        }
        return Unit.INSTANCE;
    }
}
