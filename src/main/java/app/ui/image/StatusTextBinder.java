package app.ui.image;

import al.w_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.SearchListBaseBinding;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import app.ui4.ViewExtensionsKt;

/**
 * Puts the new header string into the action bar's tvHeader.
 */
public final class StatusTextBinder extends m_2 implements l_2 {
    public final SearchListBaseBinding binding;

    @Override
    public final Object u(Object value) {
        String header = (String) value;
        SearchListBaseBinding viewBinding = this.binding;
        ConstraintLayout root = viewBinding.actionInclude.root;
        k_2.f("getRoot(...)", root);
        View headerView = (View) viewBinding.actionInclude.tvHeader;

        // Called before setText, with the header as the only view passed, so it runs ahead of the
        // text change.
        ViewExtensionsKt.beginAutoTransition(root, new View[]{headerView});
        viewBinding.actionInclude.tvHeader.setText((CharSequence) header);
        return w_2.a;
    }

    public StatusTextBinder(SearchListBaseBinding binding) {
        super(1);
        this.binding = binding;
    }
}
