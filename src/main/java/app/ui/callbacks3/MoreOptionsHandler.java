/*
 * Ignores both callback arguments and opens a new SelectMethodFragment on DetailMethodFragment's
 * parent fragment manager. The new fragment receives "SELECT_METHOD_KEY_REQUEST" under
 * "KEY_REQUEST" as its arguments.
 */
package app.ui.callbacks3;

import androidx.core.os.BundleKt;

import selectmethod.SelectMethodFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;

public final class MoreOptionsHandler extends Lambda implements Function2 {
    public final DetailMethodFragment this$0;

    public MoreOptionsHandler(DetailMethodFragment detailMethodFragment) {
        super(2);
        this.this$0 = detailMethodFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectMethodFragment selectMethodFragment = new SelectMethodFragment();
        selectMethodFragment.setArguments(BundleKt.bundleOf(new Pair("KEY_REQUEST", "SELECT_METHOD_KEY_REQUEST")));
        // An empty tag is used, so every call shows a fresh instance with no tag to look it up by.
        selectMethodFragment.show(this.this$0.getParentFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
