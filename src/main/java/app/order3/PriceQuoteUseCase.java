package app.order3;

import app.pricing.heatmap.PriceRepository;
import kotlin.jvm.internal.Intrinsics;


public final class PriceQuoteUseCase {
    public final PriceRepository priceRepository;

    public PriceQuoteUseCase(PriceRepository priceRepository) {
        // A null repository fails at construction, naming the parameter.
        Intrinsics.checkNotNullParameter(priceRepository, "priceRepository");
        this.priceRepository = priceRepository;
    }
}
