package app.pricing.heatmap

/** The price heat map around a place (PriceHeatMapRepository). */
interface PriceRepository {
    /** The H3 cells (hex ids) with a raised price around [lat], [lng] for [tripType]. */
    suspend fun fetchHeatMap(lat: Double, lng: Double, tripType: String): List<String>
}
