/*
 * Gets the country by handing the caller's continuation straight to CountryApi, so any suspension
 * or result comes from the API call unchanged.
 */
package app.data.config;

import net.zallerel.driver.app.model.Country;
import net.zallerel.driver.app.data.api.CountryApi;
import kotlin.jvm.internal.Intrinsics;

public final class CountryRepositoryImpl implements CountryRepository {
    public final CountryApi countryApi;

    public CountryRepositoryImpl(CountryApi countryApi) {
        // Fails at construction when the API is null.
        Intrinsics.checkNotNullParameter(countryApi, "countryApi");
        this.countryApi = countryApi;
    }

    @Override
    public final Object getCountry(kotlin.coroutines.Continuation<? super Country> executeContinuation) {
        return this.countryApi.getCountry(executeContinuation);
    }
}
