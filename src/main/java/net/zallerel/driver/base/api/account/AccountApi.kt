/*
 * Declares the Retrofit endpoints for the supplier's account. It covers the profile, documents,
 * settings toggles, face verification and fraud order responses. Every call is a suspend function,
 * and each response is wrapped in ResultResponse. Profile and settings live under separate path
 * prefixes. Several update calls return the full Setting, so callers can refresh local state from
 * the reply.
 */
package net.zallerel.driver.base.api.account

import net.zallerel.driver.base.api.account.request.AcceptGodEyeParamRequest
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.account.request.RejectGodEyeParamRequest
import net.zallerel.driver.base.api.account.request.UpdateAddonRequest
import net.zallerel.driver.base.api.account.request.UpdateAutoAcceptRequest
import net.zallerel.driver.base.api.account.request.UpdateCodRequest
import net.zallerel.driver.base.api.account.request.UpdateFavoriteDestinationRequest
import net.zallerel.driver.base.api.account.request.UpdateServiceRequest
import net.zallerel.driver.base.api.account.request.UpdateStatusRequest
import net.zallerel.driver.base.api.account.request.UpdateStopAcceptRequest
import net.zallerel.driver.base.api.account.request.faceId.CheckInRequest
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest
import net.zallerel.driver.base.api.common.BaseResponse
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.SupplierDocument
import net.zallerel.driver.base.entity.UpdateSupplierParam
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountApi {

    /**
     * The same profile path is used with GET to read, POST to create and DELETE to remove the
     * account; only the HTTP method differs.
     */
    @GET("account/v1/public/supplier/profile")
    suspend fun getUserAccountV2(): ResultResponse<Account>

    @POST("account/v1/public/supplier/profile")
    suspend fun createUserAccount(@Body request: CreateUserRequest): ResultResponse<Account>

    @GET("account/v1/public/supplier/document")
    suspend fun getSupplierDocument(): ResultResponse<SupplierDocument>

    /**
     * A document update returns Setting, not SupplierDocument, so callers that need the documents
     * must fetch them again.
     */
    @PUT("account/v1/public/supplier/document")
    suspend fun updateSupplierDocument(@Body param: UpdateSupplierParam): ResultResponse<Setting>

    @GET("account-setting/v1/public/supplier/setting")
    suspend fun getSettingDetail(): ResultResponse<Setting>

    /**
     * The status, auto-accept and stop-accept updates return only a BaseResponse, so any new
     * settings state must be read back through getSettingDetail.
     */
    @PUT("account-setting/v1/public/supplier/setting/update-driver")
    suspend fun updateStatusDriver(@Body request: UpdateStatusRequest): ResultResponse<BaseResponse>

    @PUT("account-setting/v1/public/supplier/setting/auto-accept")
    suspend fun updateAutoAcceptDriver(@Body request: UpdateAutoAcceptRequest): ResultResponse<BaseResponse>

    @PUT("account-setting/v1/public/supplier/setting/stop-accept")
    suspend fun updateStopAcceptDriver(@Body request: UpdateStopAcceptRequest): ResultResponse<BaseResponse>

    /**
     * The favorite destination, cash delivery, service and addon updates each return the whole
     * updated Setting.
     */
    @PUT("account-setting/v1/public/supplier/setting/favorite-destination")
    suspend fun updateFavoriteDestination(@Body request: UpdateFavoriteDestinationRequest): ResultResponse<Setting>

    @PUT("account-setting/v1/public/supplier/setting/cash-delivery")
    suspend fun updateCod(@Body request: UpdateCodRequest): ResultResponse<Setting>

    @PUT("account-setting/v1/public/supplier/setting/enable-service")
    suspend fun updateServiceStatus(@Body request: UpdateServiceRequest): ResultResponse<Setting>

    @PUT("account-setting/v1/public/supplier/setting/addons")
    suspend fun updateAddonStatus(@Body request: UpdateAddonRequest): ResultResponse<Setting>

    @DELETE("account/v1/public/supplier/profile")
    suspend fun deleteAccount(): ResultResponse<Account>

    // region face id

    @GET("account/v1/public/supplier/face-verification")
    suspend fun faceVerification(): ResultResponse<FaceVerificationResponse>

    /**
     * Enrollment and check-in responses are typed as Any, so only the ResultResponse wrapper is
     * interpreted by callers.
     */
    @POST("account/v1/public/supplier/face-verification/enrollment")
    suspend fun enrollment(@Body request: EnrolRequest): ResultResponse<Any>

    @POST("account/v1/public/supplier/face-verification/checkin")
    suspend fun checkIn(@Body request: CheckInRequest): ResultResponse<Any>

    // endregion

    @POST("broadcasting/v1/public/fraud/{fraud_Id}/ordered")
    suspend fun acceptGodEye(@Path("fraud_Id") fraudId: String, @Body param: AcceptGodEyeParamRequest): ResultResponse<Setting>

    /**
     * The fraudId argument is placed into the {fraud_Id} segment of the path. Accepting posts to
     * ordered and rejecting posts to reason, each with its own request body.
     */
    @POST("broadcasting/v1/public/fraud/{fraud_Id}/reason")
    suspend fun rejectGodEye(@Path("fraud_Id") fraudId: String, @Body param: RejectGodEyeParamRequest): ResultResponse<Setting>

}
