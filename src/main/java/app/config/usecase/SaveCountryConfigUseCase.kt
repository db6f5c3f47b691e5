package app.config.usecase

import net.zallerel.driver.app.model.Country
import app.prefs2.AppPreferences
import app.data.config.CountryRepository
import kotlin.coroutines.cancellation.CancellationException

class SaveCountryConfigUseCase(
    private val authSharedPrefs: AppPreferences,
    private val countryRepository: CountryRepository
) {

    suspend fun execute() {
        // Any failure while loading, other than cancellation, is treated like a missing country, so every preference below
        // is still overwritten, with empty values.
        val country: Country? = runCatching { countryRepository.getCountry() }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()

        authSharedPrefs.setConfigId(country?.countryCode?.value.orEmpty())
        authSharedPrefs.setChatUrl(country?.chatUrl.orEmpty())
        authSharedPrefs.setBaseUrl(country?.baseUrl.orEmpty())
        authSharedPrefs.setBaseUdp(country?.driverLocation.orEmpty())
        // Falls back to port 6969 when the port is missing or not a number
        authSharedPrefs.setBaseUdpPort(country?.driverLocationPort?.toIntOrNull() ?: 6969)
        authSharedPrefs.setLinkMapContribute(country?.driverWebappUrl?.let { it + "map/contributor" }.orEmpty())
    }
}
