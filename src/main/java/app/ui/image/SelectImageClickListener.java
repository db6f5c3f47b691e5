package app.ui.image;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;

import vl.l_2;

/**
 * A click only reads SelectImageFragment.adapterProperties; the view is ignored.
 */
public final class SelectImageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        l_2<Object>[] delegatedProperties = SelectImageFragment.adapterProperties;
    }
}
