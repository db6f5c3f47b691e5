/*
 * Callback that fills three action labels on the trip status screen from a ButtonInfo and hides
 * each label whose text is blank. It writes to the views only while the fragment's binding is
 * non-null, and it always returns Unit.
 */
package app.ui.tripstatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.widget.TextView;


import net.zallerel.driver.app.ui.trip.fragment.business.status.BusinessStatusFragment;



import app.ui.binding3.ProgressRecyclerBinding;

import app.ui.view.ViewExtensionsKt;

public final class BusinessStatusUpdater extends Lambda implements Function1 {
    public final BusinessStatusFragment fragment;

    public BusinessStatusUpdater(BusinessStatusFragment fragment0) {
        super(1);
        this.fragment = fragment0;
    }

    @Override
    public final Object invoke(Object p1) {
        BusinessStatusViewModel.ButtonInfo buttonInfo = (BusinessStatusViewModel.ButtonInfo)p1;
        // The binding is looked up on every call, so updates that arrive after the binding becomes
        // null are dropped.
        ProgressRecyclerBinding binding = this.fragment.binding;
        if (binding != null) {
            String actionClose = buttonInfo.getActionClose();
            TextView tvClose = binding.tvClose;
            // The text is set even when blank; setVisibleOrGone then removes the view from layout,
            // so an empty or whitespace-only action leaves no gap.
            tvClose.setText(actionClose);
            ViewExtensionsKt.setVisibleOrGone(tvClose, !StringsKt.isBlank(actionClose));
            String actionPrint = buttonInfo.getActionPrint();
            // actionPrint is paired with tvClose2 here, and actionClose2 with tvPrint below;
            // changing these pairings changes which label shows which action.
            TextView tvClose2 = binding.tvClose2;
            tvClose2.setText(actionPrint);
            ViewExtensionsKt.setVisibleOrGone(tvClose2, !StringsKt.isBlank(actionPrint));
            String actionClose2 = buttonInfo.getActionClose2();
            TextView tvPrint = binding.tvPrint;
            tvPrint.setText(actionClose2);
            ViewExtensionsKt.setVisibleOrGone(tvPrint, !StringsKt.isBlank(actionClose2));
        }
        return Unit.INSTANCE;
    }
}
