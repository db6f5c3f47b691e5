package app.voucher.glue;

import al.w_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.AbstractRecyclerBinding;

import java.util.List;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.ui.view.ViewExtensionsKt;

/**
 * Passes each voucher list to the dialog's adapter. A list that arrives while the binding is null
 * is dropped and not replayed.
 */
public final class VoucherListObserver extends m_2 implements l_2 {
    public final EnterVoucherCodeDialog dialog;

    public VoucherListObserver(EnterVoucherCodeDialog enterVoucherCodeDialog) {
        super(1);
        this.dialog = enterVoucherCodeDialog;
    }

    @Override
    public final Object u(Object obj) {
        List list = (List) obj;
        EnterVoucherCodeDialog enterVoucherCodeDialog = this.dialog;
        AbstractRecyclerBinding abstractRecyclerBinding = enterVoucherCodeDialog.binding;
        if (abstractRecyclerBinding != null) {
            View root = abstractRecyclerBinding.getRoot();
            k_2.f("getRoot(...)", root);
            RecyclerView recyclerView = abstractRecyclerBinding.recyclerView;
            k_2.f("rcvVoucher", recyclerView);
            // The transition starts before submitList, so the change in the recycler's size
            // animates instead of jumping.
            ViewExtensionsKt.beginAutoTransition(root, new View[]{recyclerView});
            enterVoucherCodeDialog.adapter.submitList(list);
        }
        return w_2.a;
    }
}
