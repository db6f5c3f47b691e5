/*
 * Passes each voucher list it observes to the dialog's adapter. Before the list is submitted, it
 * starts an auto transition on the binding root around the recycler view. It does nothing while
 * the binding is null.
 */
package app.voucher.glue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.AbstractRecyclerBinding;

import java.util.List;



import app.ui.view.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherListObserver extends Lambda implements Function1 {
    public final EnterVoucherCodeDialog dialog;

    public VoucherListObserver(EnterVoucherCodeDialog enterVoucherCodeDialog) {
        super(1);
        this.dialog = enterVoucherCodeDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        EnterVoucherCodeDialog enterVoucherCodeDialog = this.dialog;
        AbstractRecyclerBinding abstractRecyclerBinding = enterVoucherCodeDialog.binding;
        // A null binding drops this list, and the adapter keeps whatever it held before.
        if (abstractRecyclerBinding != null) {
            View root = abstractRecyclerBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            RecyclerView recyclerView = abstractRecyclerBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvVoucher");
            ViewExtensionsKt.beginAutoTransition(root, new View[]{recyclerView});
            // The observed list goes to the adapter as received, with no filtering or copying
            // here.
            enterVoucherCodeDialog.adapter.submitList(list);
        }
        return Unit.INSTANCE;
    }
}
