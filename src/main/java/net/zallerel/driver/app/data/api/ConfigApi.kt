/*
 * Declares the Retrofit endpoints that fetch remote config entries. One returns the global list
 * and one returns the supplier-specific list, and each wraps the list in a ResultResponse.
 */
package net.zallerel.driver.app.data.api

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.entity.Config
import retrofit2.http.GET

interface ConfigApi {

    @GET("account/v1/public/remote_config?os=android&source=driver_app&version=1.42.1")
    suspend fun getRemoteConfigGlobal(): ResultResponse<List<Config>>

    @GET("account/v1/public/supplier/remote_config?os=android&source=driver_app&version=1.42.1")
    suspend fun getRemoteConfig(): ResultResponse<List<Config>>

}
