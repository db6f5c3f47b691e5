/*
 * Loads four map marker drawables, scales each one to a fixed pixel size, and publishes them in a
 * single map keyed by drawable resource id.
 */
package app.ui.parking

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.ui4.setIfNotEqual
import graphics.BitmapScaler
import app.util2.BitmapLoader
import net.zallerel.driver.app.R

suspend fun MutableLiveData<Map<Int, Bitmap>>.loadImageMap() {
    // The normal charge and parking markers are scaled to 80 by 80, and their focus variants to
    // 100 by 100. The whole map is built before the single setIfNotEqual call, so observers
    // receive all four bitmaps together.
    this.setIfNotEqual(
        mapOf(
            R.drawable.img_marker_charge to BitmapScaler.scale(
                BitmapLoader.loadBitmap(R.drawable.img_marker_charge, null),
                80,
                80
            ),
            R.drawable.img_marker_charge_forcus to BitmapScaler.scale(
                BitmapLoader.loadBitmap(R.drawable.img_marker_charge_forcus, null),
                100,
                100
            ),
            R.drawable.img_marker_packing to BitmapScaler.scale(
                BitmapLoader.loadBitmap(R.drawable.img_marker_packing, null),
                80,
                80
            ),
            R.drawable.img_marker_parking_focus to BitmapScaler.scale(
                BitmapLoader.loadBitmap(R.drawable.img_marker_parking_focus, null),
                100,
                100
            )
        )
    )
}
