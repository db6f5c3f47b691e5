package app.heatmap

import android.os.Bundle
import androidx.core.os.BundleCompat
import net.zallerel.driver.base.api.price.HeatMap

/** Reads the heat map cell a HeatMapDetailFragment is opened with (argument "DATA"). */
object HeatMapBundleReader {
    /** The typed read of API 33 and above; null when the argument is missing or of another type. */
    fun getHeatMapItem(args: Bundle): HeatMap.HeatMapItem? =
        BundleCompat.getSerializable(args, "DATA", HeatMap.HeatMapItem::class.java)
}
