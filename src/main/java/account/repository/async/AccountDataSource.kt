/*
 * Declares the driver account operations as suspend calls. Each call either sends one change
 * (supplier, services, COD, status, favourite destination) or fetches one value (profile,
 * documents, face verification, settings). The observe methods return a Flow of Resource, so a
 * screen can collect Loading, Success and Error states over time.
 */
package account.repository.async

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.api.account.request.faceId.CheckInRequest
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest
import net.zallerel.driver.base.api.common.BaseResponse
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.PlaceDetail
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.SupplierDocument
import net.zallerel.driver.base.entity.UpdateSupplierParam
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/**
 * The driver's account, documents and settings (AccountRepository). The Kotlin form of the
 * decompiled Java interface AccountDataSource.java beside it, which Kotlin can't implement.
 */
interface AccountDataSource {
    suspend fun updateSupplier(param: UpdateSupplierParam)

    /**
     * Returns the raw ResultResponse envelope, as checkIn also does, so the caller checks the
     * result itself.
     */
    suspend fun enrolFace(request: EnrolRequest): ResultResponse<Any>

    suspend fun getSupplierDocument(): SupplierDocument

    /**
     * Takes an ArrayList rather than a List, so a Kotlin caller holding a read-only List must copy
     * it first. updateAddons is declared the same way.
     */
    suspend fun updateServices(services: ArrayList<String>)

    suspend fun getUserProfile(): Account

    /**
     * updateStopAccept below has the same parameter name and return type. Both hand back a
     * BaseResponse wrapped in ResultResponse.
     */
    suspend fun updateAutoAccept(autoAccept: Boolean): ResultResponse<BaseResponse>

    suspend fun faceVerification(): FaceVerificationResponse

    suspend fun createUser(
        phoneNumber: String, name: String, email: String, regionCode: String, languageCode: String, phoneNumberCode: String
    ): Account

    suspend fun deleteAccount()

    suspend fun updateStatus(status: String): ResultResponse<BaseResponse>

    suspend fun getUserProfile2(): Account

    suspend fun checkIn(request: CheckInRequest): ResultResponse<Any>

    /**
     * The refresh flag is passed on each call. Of the observe methods, only observeUserProfile has
     * no flag.
     */
    fun observeSupplierDocument(refresh: Boolean): Flow<Resource<SupplierDocument>>

    suspend fun updateCod(codLimit: Double, withoutLimit: Boolean)

    suspend fun updateAddons(completedServices: ArrayList<String>)

    fun observeFaceVerification(refresh: Boolean): Flow<Resource<FaceVerificationResponse>>

    fun observeSession(refresh: Boolean): Flow<Resource<Account>>

    suspend fun rejectGodEye(userId: String, reason: String)

    suspend fun updateStopAccept(autoAccept: Boolean): ResultResponse<BaseResponse>

    /**
     * detail is nullable, so a call may send the open flag with no place.
     */
    suspend fun updateFavoriteDestination(open: Boolean, detail: PlaceDetail?)

    fun observeUserProfile(): Flow<Resource<Account>>

    /** Loads the driver's settings and keeps them for [getSettingDetail]. */
    suspend fun getSetting(): Setting

    /** The kept settings (loaded first when none are kept or [refresh]), then every later change. */
    fun getSettingDetail(refresh: Boolean): Flow<Resource<Setting>>
}
