package app.map.location;

import androidx.lifecycle.a0_2;

public final class ZoomLevelHolder {
    /**
     * Static and seeded with 0.0f, so a single shared value exists process-wide.
     */
    public static final a0_2<Float> zoomLevel = new a0_2<>(Float.valueOf(0.0f));
}
