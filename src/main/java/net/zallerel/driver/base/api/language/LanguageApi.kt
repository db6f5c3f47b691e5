/*
 * Declares the Retrofit call that fetches driver-namespace translations as a key-to-text map,
 * paged by offset and limit, for one client id.
 */
package net.zallerel.driver.base.api.language

import net.zallerel.driver.base.api.common.ResultResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LanguageApi {

    @GET("translation/v1/public/list-translations/operation?namespace=driver")
    suspend fun getLanguage(
        @Query(value = "language_code", encoded = true) languageCode: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("client_id") clientId: String
    ): ResultResponse<Map<String, String>>

}
