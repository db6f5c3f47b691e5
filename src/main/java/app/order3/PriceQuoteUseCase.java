package app.order3;

import app.pricing.heatmap.PriceRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import net.zallerel.driver.base.api.price.HeatMap;


public final class PriceQuoteUseCase {
    public final PriceRepository priceRepository;

    public PriceQuoteUseCase(PriceRepository priceRepository) {
        // A null repository fails at construction, naming the parameter.
        Intrinsics.checkNotNullParameter(priceRepository, "priceRepository");
        this.priceRepository = priceRepository;
    }

    /** The heat-map cells around a place for a vehicle model; a suspend function for Kotlin callers. */
    public final Object getHeatMap(double latitude, double longitude, String vehicleModel, Continuation<? super List<HeatMap.HeatMapItem>> continuation) {
        return this.priceRepository.fetchHeatMap(latitude, longitude, vehicleModel, continuation);
    }
}
