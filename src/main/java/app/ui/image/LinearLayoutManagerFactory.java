package app.ui.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import nl.l_2;

import ol.k_2;
import ol.m_2;

public final class LinearLayoutManagerFactory extends m_2 implements l_2 {
    public static final LinearLayoutManagerFactory instance = new LinearLayoutManagerFactory(1);

    @Override
    public final Object u(Object it) {
        View parent = (ViewGroup) it;
        k_2.g("it", parent);

        parent.getContext();
        // Each call returns a new LinearLayoutManager built with 0. The parent is only checked,
        // and its context is read.
        return new LinearLayoutManager(0);
    }

    public LinearLayoutManagerFactory(int arity) {
        super(arity);
    }
}
