/*
 * Returns "bicycling" for a BIKE vehicle type and "d" for any other type, null included.
 */
package app.trip.items;

import net.zallerel.driver.base.entity.Vehicle;

public final class TravelModeKt {

    public static final String travelModeOf(Vehicle.Type type) {
        return type == Vehicle.Type.BIKE ? "bicycling" : "d";
    }
}
