/*
 * Shared single-argument lambda that builds a horizontal, non-reversed LinearLayoutManager from
 * the context of the given parent ViewGroup.
 */
package app.ui.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


public final class LinearLayoutManagerFactory extends Lambda implements Function1 {
    public static final LinearLayoutManagerFactory instance = new LinearLayoutManagerFactory(1);

    @Override
    public final Object invoke(Object it) {
        View parent = (ViewGroup) it;
        // A null parent throws before its context is read.
        Intrinsics.checkNotNullParameter(parent, "it");

        parent.getContext();
        // 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal order.
        return new LinearLayoutManager(parent.getContext(), 0, false);
    }

    public LinearLayoutManagerFactory(int arity) {
        super(arity);
    }
}
