package account.repository.async

import androidx.lifecycle.MutableLiveData
import app.common.ObservableValue
import app.core.queue.Resource
import app.prefs2.AppPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.zallerel.driver.base.api.account.AccountApi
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
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.PlaceDetail
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.SupplierDocument
import net.zallerel.driver.base.entity.UpdateSupplierParam
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/**
 * Implements AccountDataSource over AccountApi, keeping the last loaded account, supplier document
 * and face verification in observable holders or LiveData, with a separate Mutex around each
 * cached load.
 */
class AccountRepository(
    val api: AccountApi,
    private val authSharedPrefs: AppPreferences
): AccountDataSource {

    /**
     * Held by observeUserProfile while it checks profileState and loads, so a second collector
     * that starts during the first load waits, then sees the cached profile and does not load
     * again.
     */
    private val accountDeferred = Mutex()
    /**
     * Held by observeFaceVerification around its cache check and load, in the same way as
     * accountDeferred.
     */
    private val faceVerificationDeferred = Mutex()
    /**
     * Held by observeSupplierDocumentOnce around its cache check and load; it is internal, so
     * other code in the module can take the same lock.
     */
    internal val documentDeferred = Mutex()
    /** Serializes supplier document loads (GetSupplierDocumentAsyncSuspend). */
    internal val supplierDocumentDeferred = Mutex()
    /**
     * Written only by observeSession after a successful load, so it stays null until that flow has
     * loaded once; getUserProfile alone never fills it.
     */
    private val sessionState by lazy { ObservableValue<Account?>(null) }
    /**
     * Starts empty and is set by every successful getUserProfile call; observeUserProfile treats
     * null as nothing loaded yet.
     */
    private val profileState by lazy { ObservableValue<Account>(null) }
    /**
     * Holds the last document posted by getSupplierDocument; since postValue hands the update to
     * the main thread, reading value right after a load can still return the older document.
     */
    internal val documentLiveData = MutableLiveData<SupplierDocument>()
    private val faceVerificationLiveData = MutableLiveData<FaceVerificationResponse>()
    private val profileDeferred = Mutex()
    /**
     * Exposes the preferences to other code in the module that receives this repository.
     */
    internal val authPrefs get() = authSharedPrefs
    /** The driver's settings as last loaded by getSetting. */
    internal val settingState = ObservableValue<Setting?>(null)

    /**
     * Passes this repository to GetSettingDetailSuspend and returns what its run produces.
     */
    override suspend fun getSetting(): Setting = GetSettingDetailSuspend(this).run()

    /**
     * Each collector runs its own GetSettingDetailAsyncSuspend, which sends its Resource values
     * into this producer scope.
     */
    override fun getSettingDetail(refresh: Boolean): Flow<Resource<Setting>> =
        channelFlow { GetSettingDetailAsyncSuspend(this@AccountRepository, refresh).run(this) }

    override suspend fun updateSupplier(param: UpdateSupplierParam) {
        api.updateSupplierDocument(param)
    }
    override suspend fun enrolFace(request: EnrolRequest) =
        api.enrollment(request)

    override suspend fun getSupplierDocument(): SupplierDocument {
        // A response with no data becomes an IllegalStateException, so callers get a failure
        // instead of null.
        return api.getSupplierDocument().data?.also {
            // LiveData.setValue must run on the main thread. Elsewhere it throws, which the
            // upload (on IO) reported as Error: the value is posted.
            documentLiveData.postValue(it)
        } ?: throw IllegalStateException("")
    }


    override suspend fun updateServices(services: ArrayList<String>) {
        val request = UpdateServiceRequest(services)
        api.updateServiceStatus(request)
    }


    /**
     * On success the account goes to the preferences first, then to profileState, which notifies
     * every observeUserProfile collector.
     */
    override suspend fun getUserProfile(): Account {

        return api.getUserAccountV2().data?.also {
            // Any error from the preferences is swallowed, so a failed save neither skips the
            // profileState update nor fails the call.
            try {
                authSharedPrefs.setAccount(it)
            } catch (_: Throwable) { }
            profileState.setValue(it)
        } ?: throw IllegalStateException("")

    }


    override suspend fun updateAutoAccept(autoAccept: Boolean) =
        api.updateAutoAcceptDriver(UpdateAutoAcceptRequest(autoAccept))

    override suspend fun faceVerification() : FaceVerificationResponse {
        return api.faceVerification().data?.also {
            // Called from IO too (the enrolment's use case): the value is posted, as for the supplier document.
            faceVerificationLiveData.postValue(it)
        } ?: throw IllegalStateException("")
    }

    override suspend fun createUser(
        phoneNumber: String,
        name: String,
        email: String,
        regionCode: String,
        languageCode: String,
        phoneNumberCode: String
    ): Account {

        val request = CreateUserRequest(
            phoneNumber = phoneNumber,
            name = name,
            email = email,
            regionCode = regionCode,
            languageCode = languageCode,
            phoneNumberCode = phoneNumberCode
        )

        // A response without data throws; the new account is not stored in profileState or the
        // preferences.
        return api.createUserAccount(request).data ?: throw IllegalStateException("")

    }

    @Throws(Exception::class)
    override suspend fun deleteAccount() {
        api.deleteAccount()
    }
    override suspend fun updateStatus(status: String) =
        api.updateStatusDriver(UpdateStatusRequest(status))

    @Throws(Exception::class)
    override suspend fun getUserProfile2() : Account = withContext(coroutineContext) {
        getUserProfile()
    }
    @Throws(Exception::class)
    override suspend fun checkIn(
        request: CheckInRequest
    ) = api.checkIn(request)

    // Emits the cached supplier document unless a refresh is asked for or nothing is cached.
    override fun observeSupplierDocument(refresh: Boolean): Flow<Resource<SupplierDocument>> =
        channelFlow { GetSupplierDocumentAsyncSuspend(this@AccountRepository, refresh).run(this) }

    /**
     * Emits exactly one Resource and then completes, because the block ends without awaitClose.
     * For example, with refresh false and a document already posted, it sends Success(cached)
     * without a request; with refresh true it calls getSupplierDocument, which also posts the new
     * document.
     */
    fun observeSupplierDocumentOnce(refresh: Boolean): Flow<Resource<SupplierDocument>> {
        return channelFlow {
            documentDeferred.withLock {
                val cached = documentLiveData.value
                if (!refresh && cached != null) {
                    trySend(Resource.Success(cached))
                } else {
                    // A thrown load is sent as Resource.Error, so the flow itself completes
                    // normally.
                    kotlin.runCatching {
                        trySend(Resource.Success(getSupplierDocument()))
                    }.onFailure {
                        trySend(Resource.Error(it))
                    }
                }
            }
        }
    }

    override suspend fun updateCod(codLimit: Double, withoutLimit: Boolean)  {
        // withoutLimit is sent as dailyUpdate, next to the limit value.
        val param = UpdateCodRequest.Param(value = codLimit, dailyUpdate = withoutLimit)
        api.updateCod(UpdateCodRequest(param))
    }
    override suspend fun updateAddons(completedServices: ArrayList<String>) {
        // Each entry is parsed with toInt, so a non-numeric entry throws NumberFormatException
        // before any request is made.
        val request = UpdateAddonRequest(completedServices.map { it.toInt() })
        api.updateAddonStatus(request)
    }

    // Emits the cached face verification unless a refresh is asked for or nothing is cached.
    override fun observeFaceVerification(refresh: Boolean): Flow<Resource<FaceVerificationResponse>> {
        return channelFlow {
            // Emits one value and completes, as observeSupplierDocumentOnce does, but with the
            // face verification cache.
            faceVerificationDeferred.withLock {
                val cached = faceVerificationLiveData.value
                if (!refresh && cached != null) {
                    trySend(Resource.Success(cached))
                } else {
                    kotlin.runCatching {
                        // faceVerification also posts the response, so a later call with refresh
                        // false can use it once the post has run.
                        trySend(Resource.Success(faceVerification()))
                    }.onFailure {
                        trySend(Resource.Error(it))
                    }
                }
            }
        }
    }

    // Emits the cached session account unless a refresh is asked for or nothing is cached.
    override fun observeSession(refresh: Boolean): Flow<Resource<Account>> {
        return channelFlow {
            profileDeferred.withLock {
                // Uses sessionState, not profileState; a refresh still calls getUserProfile, so it
                // also updates profileState and the preferences.
                val cached = sessionState.value
                if (!refresh && cached != null) {
                    trySend(Resource.Success(cached))
                } else {
                    kotlin.runCatching {
                        val account = getUserProfile()
                        sessionState.setValue(account)
                        trySend(Resource.Success(account))
                    }.onFailure {
                        trySend(Resource.Error(it))
                    }
                }
            }
        }
    }

    @Throws(Exception::class)
    override suspend fun rejectGodEye(
        userId: String, reason: String
    ) {
        api.rejectGodEye(userId, RejectGodEyeParamRequest(reason))
    }

    override suspend fun updateStopAccept(autoAccept: Boolean) =
        api.updateStopAcceptDriver(UpdateStopAcceptRequest(autoAccept))

    override suspend fun updateFavoriteDestination(open: Boolean, detail: PlaceDetail?) {
        // With a null detail, only enable is set, and address, lat and lng are all sent as null.
        val param = UpdateFavoriteDestinationRequest.Param(
            enable = open,
            address = detail?.label,
            lat = detail?.latitude,
            lng = detail?.longitude
        )
        api.updateFavoriteDestination(UpdateFavoriteDestinationRequest(param))
    }


    // Loads the profile once if none is cached yet, then mirrors every later profile update.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeUserProfile() : Flow<Resource<Account>> {
        // Unlike the one-shot flows, this one stays open until the collector cancels.
        return channelFlow {
            accountDeferred.withLock {
                // A load happens only when nothing is cached; otherwise nothing is sent here and
                // values arrive only from the collection below.
                if (profileState.value == null) {
                    kotlin.runCatching {
                        trySend(Resource.Success(getUserProfile()))
                    }.onFailure {
                        trySend(Resource.Error(it))
                    }
                }
            }
            // Collection runs in a child coroutine, so the flow keeps receiving profileState
            // updates from any later getUserProfile call, including ones started elsewhere in the
            // repository.
            launch {
                profileState.asFlow().collect {
                    trySend(Resource.Success(it))
                }
            }
            // Keeps the channel open after the launch; on cancellation the launched collection is
            // cancelled with the scope, so the empty block has nothing to release.
            awaitClose {

            }
        }
    }
}
