/*
 * Handler called with a view and an OptionViewItem. When the item's data is a BigDecimal and an
 * EditText inside the recycler view has focus, that field's text is replaced with the number
 * written out in plain digits.
 */
package app.wallet.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import net.zallerel.driver.app.ui.adapters.OptionViewItem;



import editing.ReplaceTextKt;
import app.ui.binding3.RecyclerListBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DecimalOptionHandler extends Lambda<Unit> implements Function2<View, OptionViewItem, Unit> {
    public final RecyclerListBaseBinding binding;

    public DecimalOptionHandler(RecyclerListBaseBinding binding) {
        super(2);
        this.binding = binding;
    }

    @Override
    public final Unit invoke(View viewArg, OptionViewItem itemArg) {
        View view = (View) viewArg;
        OptionViewItem item = (OptionViewItem) itemArg;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        Object data = item.getData();
        // Data of any other type, or null, leaves every field untouched.
        BigDecimal decimal = data instanceof BigDecimal ? (BigDecimal) data : null;
        if (decimal != null) {
            // Only the focused field changes; with no focus, or focus on a view that is not an
            // EditText, nothing happens.
            View focus = binding.recyclerView.findFocus();
            EditText input = focus instanceof EditText ? (EditText) focus : null;
            if (input != null) {
                // toPlainString never uses exponent notation: the value 1E+3 is written as 1000.
                String valueOf = decimal.toPlainString();
                Intrinsics.checkNotNullExpressionValue(valueOf, "toPlainString(...)");
                ReplaceTextKt.replaceText(input, valueOf);
            }
        }
        return Unit.INSTANCE;
    }
}
