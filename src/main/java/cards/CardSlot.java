package cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import net.zallerel.driver.app.R;

/**
 * An included card of a map sheet (distance, duration, vehicles near, parking places):
 * an icon, a title and a value (layout_item_parking_detail).
 */
public final class CardSlot implements ViewBinding {
    public final View rootView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView valueText;

    public CardSlot(View rootView) {
        this.rootView = rootView;
        this.iconView = rootView.findViewById(R.id.iv_icon);
        this.titleText = rootView.findViewById(R.id.tv_title);
        this.valueText = rootView.findViewById(R.id.tv_value);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardSlot bind(View rootView) {
        return new CardSlot((View) rootView);
    }
}
