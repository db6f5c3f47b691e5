/*
 * Declares a Retrofit call that fetches a Country from a fixed absolute URL.
 */
package net.zallerel.driver.app.data.api

import net.zallerel.driver.app.model.Country
import retrofit2.http.GET
import retrofit2.http.Headers

interface CountryApi {

    @GET("https://countrycode.api.example/")
    @Headers("not_change_url: true")
    suspend fun getCountry(): Country
}
