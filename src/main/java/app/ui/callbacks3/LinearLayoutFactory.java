/*
 * Stateless one-argument function that builds a vertical LinearLayoutManager from the context of
 * the given ViewGroup; the shared INSTANCE is created with arity 1.
 */
package app.ui.callbacks3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinearLayoutFactory extends Lambda implements Function1 {
    public static final LinearLayoutFactory INSTANCE = new LinearLayoutFactory(1);

    public LinearLayoutFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        // A new manager is returned on each call, because one layout manager can serve only one
        // RecyclerView.
        return new LinearLayoutManager(viewGroup.getContext());
    }
}
