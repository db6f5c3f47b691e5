/*
 * A Kotlin function object taking two arguments, a view and a MethodViewItem, used as an item
 * callback. It keeps a reference to the fragment it reports to for as long as the callback object
 * lives.
 */
package app.privolia;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.ui4.BundleUtils;

import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.adapters.MethodViewItem;
import kotlin.jvm.internal.Intrinsics;



/**
 * Item handler for PrivoLiaFragment: sends the chosen item's id as a fragment result, then
 * calls g0 on the fragment.
 */
public final class PrivoLiaSelectAction extends Lambda implements Function2 {
    public final PrivoLiaFragment fragment;

    public PrivoLiaSelectAction(PrivoLiaFragment fragment) {
        // Arity 2 matches invoke's two parameters.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        MethodViewItem item = (MethodViewItem) p2;
        // Both checks throw on a null argument, so a null item never reaches getId.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        PrivoLiaFragment fragment = this.fragment;
        // sends the selected item's id back as a fragment result
        final String resultKey = BundleUtils.getBundleString("KEY_REQUEST", fragment.getArguments());
        final String paymentMethod = item.getId();
        // The listener must be registered under the key the caller placed in the arguments under
        // "KEY_REQUEST", and it reads the id under "DATA".
        FragmentKt.setFragmentResult(
                fragment,
                resultKey,
                BundleKt.bundleOf(new Pair<>("DATA", paymentMethod)));
        fragment.g0();
        return Unit.INSTANCE;
    }
}
