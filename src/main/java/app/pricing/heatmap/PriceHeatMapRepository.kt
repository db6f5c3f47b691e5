package app.pricing.heatmap

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.price.HeatMap
import net.zallerel.driver.base.api.price.PriceApi

internal class PriceHeatMapRepository(
    private val priceApi: PriceApi
) : PriceRepository {

    override suspend fun fetchHeatMap(lat: Double, lng: Double, tripType: String): List<HeatMap.HeatMapItem> {
        // Request failures are not caught here and reach the caller.
        val apiResult: ResultResponse<HeatMap?> =
            priceApi.getHeatMap(lat, lng, tripType)

        // Falls back to an empty list when the response carries no heat map data
        return apiResult.data?.hexValue ?: emptyList()
    }
}
