package app.ui.payment;

import al.w_2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.SearchListBaseBinding;
import app.ui.binding3.ToolbarBinding;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.ui4.ViewExtensionsKt;

public final class PaymentMethodTextObserver extends m_2 implements l_2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodTextObserver(PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object u(Object obj) {
        String str = (String) obj;
        // The binding is null after the view is destroyed, and the title change is then skipped.
        SearchListBaseBinding searchListBaseBinding = this.fragment.binding;
        if (searchListBaseBinding != null) {
            ToolbarBinding toolbarBinding = searchListBaseBinding.actionInclude;
            ConstraintLayout root = toolbarBinding.root;
            k_2.f("getRoot(...)", root);
            TextView textView = toolbarBinding.tvHeader;
            // The transition starts before setText, so that the text change is the one animated.
            ViewExtensionsKt.beginAutoTransition(root, textView);
            textView.setText(str);
        }
        return w_2.a;
    }
}
