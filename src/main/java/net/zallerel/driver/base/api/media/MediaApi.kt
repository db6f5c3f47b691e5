/*
 * Declares Retrofit media calls: one posts upload details and gets back a MediaResponse, and the
 * other PUTs a raw body to a caller-supplied URL.
 */
package net.zallerel.driver.base.api.media

import net.zallerel.driver.base.api.common.ResultResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface MediaApi {
    @POST("media/v1/public/upload/direct/photo")
    suspend fun requestUploadImage(@Body data: MediaRequest): ResultResponse<MediaResponse>

    @Headers("not_change_url: true", "not_support_auth: true")
    @PUT
    suspend fun uploadImage(@Url url: String, @Body data: RequestBody): ResponseBody
}
