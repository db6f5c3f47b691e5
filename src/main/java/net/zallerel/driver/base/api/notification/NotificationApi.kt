/*
 * Declares one Retrofit endpoint that posts a device token registration body and returns a Media
 * result wrapped in ResultResponse.
 */
package net.zallerel.driver.base.api.notification

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.media.Media
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {

    @POST("notification/v1/public/device-token")
    suspend fun registerFcm(@Body paramRequest: RegisterFcmParamRequest): ResultResponse<Media>
}
