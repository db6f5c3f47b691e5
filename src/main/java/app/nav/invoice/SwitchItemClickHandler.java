/*
 * Click callback for a switch list item that checks that both the view and the item are non-null
 * and does nothing else, returning Unit.
 */
package app.nav.invoice;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.adapters.SwitchViewItem;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchItemClickHandler extends Lambda implements Function2 {
    /**
     * One shared instance; the argument 2 is the arity handed to Lambda.
     */
    public static final SwitchItemClickHandler INSTANCE = new SwitchItemClickHandler(2);

    public SwitchItemClickHandler(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        SwitchViewItem switchViewItem = (SwitchViewItem) obj2;
        // Intrinsics throws if either argument is null, so a null view or item fails here instead
        // of being ignored.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(switchViewItem, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }
}
