package app.ui.tripstatus;

import al.w_2;

import android.widget.TextView;

import text.regex.o_2;

import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment;

import nl.l_2;

import ol.m_2;

import app.ui.binding3.ProgressRecyclerBinding;

import app.ui.view.ViewExtensionsKt;

/**
 * Puts ButtonInfo labels on three buttons. Each button is visible only when o_2.H is false for its
 * label.
 */
public final class BusinessStatusUpdater extends m_2 implements l_2 {
    public final BusinessStatusFragment fragment;

    public BusinessStatusUpdater(BusinessStatusFragment fragment0) {
        super(1);
        this.fragment = fragment0;
    }

    @Override
    public final Object u(Object p1) {
        BusinessStatusViewModel.ButtonInfo buttonInfo = (BusinessStatusViewModel.ButtonInfo)p1;
        ProgressRecyclerBinding binding = this.fragment.binding;
        // A null binding means there is no view, so the update is skipped.
        if (binding != null) {
            String actionClose = buttonInfo.actionClose;
            TextView tvClose = binding.tvClose;
            tvClose.setText(actionClose);
            ViewExtensionsKt.setVisibleOrGone(tvClose, !o_2.H(actionClose));
            // The pairing does not follow the names: actionPrint goes to tvClose2 and actionClose2
            // goes to tvPrint. Keep it when renaming.
            String actionPrint = buttonInfo.actionPrint;
            TextView tvClose2 = binding.tvClose2;
            tvClose2.setText(actionPrint);
            ViewExtensionsKt.setVisibleOrGone(tvClose2, !o_2.H(actionPrint));
            String actionClose2 = buttonInfo.actionClose2;
            TextView tvPrint = binding.tvPrint;
            tvPrint.setText(actionClose2);
            ViewExtensionsKt.setVisibleOrGone(tvPrint, !o_2.H(actionClose2));
        }
        return w_2.a;
    }
}
