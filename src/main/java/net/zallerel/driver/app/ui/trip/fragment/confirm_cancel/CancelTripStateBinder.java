package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel;

import al.w_2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding3.AbstractRecyclerBinding2;

import nl.l_2;

import ol.k_2;
import ol.m_2;

/**
 * Applies one CancelTripViewModel.ButtonInfo to the cancel button views. Any other argument type
 * fails the cast.
 */
public final class CancelTripStateBinder extends m_2 implements l_2 {
    public final AbstractRecyclerBinding2 $binding;

    public CancelTripStateBinder(AbstractRecyclerBinding2 abstractRecyclerBinding2) {
        super(1);
        this.$binding = abstractRecyclerBinding2;
    }

    @Override
    public final Object u(Object obj) {
        CancelTripViewModel.ButtonInfo info = (CancelTripViewModel.ButtonInfo) obj;
        View root = this.$binding.r;
        k_2.f("getRoot(...)", root);
        View backgroundView = this.$binding.backgroundView;
        k_2.f("vAccept", backgroundView);
        TextView textView = this.$binding.titleText;
        k_2.f("tvAccept", textView);
        ProgressBar progressBar = this.$binding.progressBar;
        k_2.f("progressBar", progressBar);
        // The transition starts before any property changes, so the text, enable and spinner
        // updates below animate together.
        app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{backgroundView, textView, progressBar});
        textView.setText(info.text);
        boolean z = info.isEnable;
        backgroundView.setClickable(z);
        backgroundView.setSelected(z);
        textView.setSelected(z);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(backgroundView, true);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(textView, true);
        // The background and title stay visible in every state. Only the spinner follows the
        // loading flag.
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(progressBar, info.isLoading);
        return w_2.a;
    }
}
