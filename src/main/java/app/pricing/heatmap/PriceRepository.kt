package app.pricing.heatmap

import net.zallerel.driver.base.api.price.HeatMap

/** The price heat map around a place (PriceHeatMapRepository). */
interface PriceRepository {
    /** The H3 cells (hex id and price ratio) with a raised price around [lat], [lng] for [tripType]. */
    suspend fun fetchHeatMap(lat: Double, lng: Double, tripType: String): List<HeatMap.HeatMapItem>
}
