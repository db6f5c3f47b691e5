/*
 * Click listener for the image selection screen whose onClick only reads the fragment's static
 * property array and takes no other action.
 */
package app.ui.image;

import android.view.View;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;

import kotlin.reflect.KProperty;

public final class SelectImageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] delegatedProperties = SelectImageFragment.adapterProperties;
    }
}
