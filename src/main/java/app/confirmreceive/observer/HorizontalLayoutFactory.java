/*
 * Given a parent ViewGroup, returns a new horizontal, non-reversed LinearLayoutManager built with
 * that group's context; one shared INSTANCE serves every caller.
 */
package app.confirmreceive.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HorizontalLayoutFactory extends Lambda implements Function1 {
    public static final HorizontalLayoutFactory INSTANCE = new HorizontalLayoutFactory(1);

    public HorizontalLayoutFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj0) {
        View view = (ViewGroup) obj0;
        view.getContext();
        return new LinearLayoutManager(view.getContext(), 0, false);
    }
}
