package app.data.config

import net.zallerel.driver.app.model.Country

/**
 * The country lookup that tells the app its backend: base URL, chat URL, location server.
 */
interface CountryRepository {
    suspend fun getCountry(): Country
}
