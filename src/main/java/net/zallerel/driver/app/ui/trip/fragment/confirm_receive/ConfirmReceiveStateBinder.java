package net.zallerel.driver.app.ui.trip.fragment.confirm_receive;

import al.w_2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AbstractListBinding2;
import app.ui.binding3.AcceptProgressBinding;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;

import nl.l_2;

import ol.k_2;
import ol.m_2;

/**
 * Applies a ConfirmReceiveViewModel.ButtonInfo to the accept button in the header binding.
 */
public final class ConfirmReceiveStateBinder extends m_2 implements l_2 {
    public final AbstractListBinding2 $binding;

    public ConfirmReceiveStateBinder(AbstractListBinding2 abstractListBinding2) {
        super(1);
        this.$binding = abstractListBinding2;
    }

    @Override
    public final Object u(Object obj) {
        ConfirmReceiveViewModel.ButtonInfo buttonInfo2 = (ConfirmReceiveViewModel.ButtonInfo) obj;
        ConstraintLayout root = this.$binding.headerBinding.root;
        k_2.f("root", root);
        AcceptProgressBinding headerBinding = this.$binding.headerBinding;
        View view = headerBinding.vAccept;
        TextView textView = headerBinding.tvAccept;
        CustomProgressBar customProgressBar = headerBinding.progressBar;
        // This starts before the changes below so they animate together.
        app.ui4.ViewExtensionsKt.beginAutoTransition(root, new View[]{view, textView, customProgressBar});
        view.setSelected(buttonInfo2.enabled);
        // A button in the loading state stays selected but does not take taps, which blocks repeat
        // submits.
        view.setClickable(buttonInfo2.enabled && !buttonInfo2.loading);
        textView.setText(buttonInfo2.text);
        textView.setSelected(buttonInfo2.enabled);
        app.ui.view.ViewExtensionsKt.setVisibleOrGone(customProgressBar, buttonInfo2.loading);
        return w_2.a;
    }
}
