/*
 * Picks one of three actions by $$type, each applied to the object in $source. Type 0 writes a
 * chosen BigDecimal amount into the focused EditText of a RecyclerBaseBinding's list. Type 1
 * stamps SurchargeFragment's lastUpdated with the current time. Any other value re-sets
 * CancelTripFragment's view item list. Only the second argument is read, and every path returns
 * Unit.
 */
package app.ui.callbacks3;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.text.TextBindingAdapter;
import app.ui.binding3.RecyclerBaseBinding;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.adapters.OptionViewItem;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;

public final class InputBindingHandler extends Lambda implements Function2 {
    public final int $$type;
    public final Object $source;

    public InputBindingHandler(int i9, Object obj) {
        super(2);
        this.$$type = i9;
        this.$source = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($$type) {
            case 0:
                Object data = ((OptionViewItem) obj2).getData();
                BigDecimal decimal = null;
                // Option items with no data or with a non-BigDecimal payload leave every field
                // untouched.
                if (data instanceof BigDecimal) {
                    decimal = (BigDecimal) data;
                }
                if (decimal == null) {
                    break;
                }
                // The chosen amount goes into whichever input field currently has focus
                View focus = ((RecyclerBaseBinding) this.$source).recyclerView.findFocus();
                if (!(focus instanceof EditText)) {
                    focus = null;
                }

                if (focus == null) {
                    break;
                }

                // toPlainString avoids exponent notation, so an amount of 1E+3 is written as 1000.
                String text = decimal.toPlainString();
                TextBindingAdapter.setText((EditText) focus, text);
                break;

            case 1:
                ((SurchargeFragment) this.$source).getViewModel().lastUpdated.postValue(System.currentTimeMillis());
                break;
            default:
                MutableLiveData liveData = ((CancelTripFragment) this.$source).getViewModel().getViewItemList();
                // Setting the list to its own value makes observers run again with the same list.
                liveData.setValue(liveData.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
