package app.wallet.withdraw;

import al.w_2;

import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import net.zallerel.driver.app.ui.adapters.OptionViewItem;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.text.EditTextUtils;
import app.ui.binding3.RecyclerListBaseBinding;

/**
 * Handles an option tap by writing the option's BigDecimal into the EditText that has focus inside
 * recyclerView.
 */
public final class DecimalOptionHandler extends m_2 implements p_2 {
    public final RecyclerListBaseBinding binding;

    public DecimalOptionHandler(RecyclerListBaseBinding binding) {
        super(2);
        this.binding = binding;
    }

    @Override
    public final Object B(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        OptionViewItem item = (OptionViewItem) itemArg;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        Object data = item.getData();
        // Data that is not a BigDecimal, or no focused EditText, makes this a no-op.
        BigDecimal decimal = data instanceof BigDecimal ? (BigDecimal) data : null;
        if (decimal != null) {
            View focus = binding.recyclerView.findFocus();
            EditText input = focus instanceof EditText ? (EditText) focus : null;
            if (input != null) {
                // toPlainString avoids exponent form, so 1E+3 becomes "1000" rather than "1E+3".
                String valueOf = decimal.toPlainString();
                k_2.f("toPlainString(...)", valueOf);
                EditTextUtils.applyText(input, valueOf);
            }
        }
        return w_2.a;
    }
}
