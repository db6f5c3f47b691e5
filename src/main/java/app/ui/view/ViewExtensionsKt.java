package app.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class ViewExtensionsKt {
    public static final void setInvisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE hides the view but keeps its layout space.
        view.setVisibility(z ? 4 : 0); // 4 = INVISIBLE
    }

    public static void setDebouncedClickListener(View view, Function1 callback) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Clicks within 900 ms of the last accepted one are ignored.
        view.setOnClickListener(new DebouncedClickListener(900, new ClickCallbackLambda(callback)));
    }

    public static final void setVisibleOrGone(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // GONE also frees the view's layout space.
        view.setVisibility(z ? 0 : 8); // 8 = GONE
    }

    /** setVisibleOrGone under the name the button-state observers call. */
    public static final void setVisible(View view, boolean z) {
        setVisibleOrGone(view, z);
    }

    /** Animates the next layout change of [targets] under [root] (the voucher list's size as its rows change). */
    public static final void beginAutoTransition(View root, View[] targets) {
        util.TransitionExtensionsKt.beginAutoTransition(root, targets);
    }
}
