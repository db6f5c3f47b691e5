package cards;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * An included card of a map sheet (distance, duration, vehicles near, parking places).
 */
public final class CardSlot implements ViewBinding {
    public final View rootView;

    public CardSlot(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardSlot bind(View rootView) {
        return new CardSlot((View) rootView);
    }
}
