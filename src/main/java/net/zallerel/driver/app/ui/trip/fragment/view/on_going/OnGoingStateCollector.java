package net.zallerel.driver.app.ui.trip.fragment.view.on_going;

import app.support.s_2;

import al.w_2;

import el.d_2;

import lo.h_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class OnGoingStateCollector<T> implements h_2 {
    public final OnGoingHost impl;
    public final TripFragment fragment;

    public OnGoingStateCollector(OnGoingHost onGoingHost, TripFragment tripFragment) {
        this.impl = onGoingHost;
        this.fragment = tripFragment;
    }

    @Override
    public final Object a(Object value, d_2 continuation) {
        Object awaitSuspend = s_2.i(s_2.d(new BindingInfoCoroutine(this.fragment, (OnGoingViewModel.OnGoingInfo) value, null)), continuation);
        // A suspension marker is passed straight up so the caller resumes later; otherwise the
        // call completes at once.
        return awaitSuspend == fl.a_2.COROUTINE_SUSPENDED ? awaitSuspend : w_2.a;
    }
}
