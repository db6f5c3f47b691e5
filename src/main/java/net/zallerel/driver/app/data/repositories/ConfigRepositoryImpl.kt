/*
 * Serves typed remote-config values to callers as a one-shot flow of Resource. getConfig first
 * looks in an in-memory map keyed by scope and key, where the scope is "GLOBAL" or the user id.
 * When ignoreCache is set, loadConfigs first refills that map from the global or supplier endpoint
 * of ConfigApi. On a cache miss it fetches the configs for the key through getRemoteConfig and
 * keeps the first entry whose targeting lists accept the stored account. It then converts that
 * entry's value to classOfT by writing it with Gson and reading it back through JsonHelpers. If
 * that fetch reports an error, findMatchingConfig fetches once more and emits either the match or
 * the error.
 */
package net.zallerel.driver.app.data.repositories

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.ConcurrentHashMap
import app.ui4.JsonHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import net.zallerel.driver.app.data.api.ConfigApi
import net.zallerel.driver.base.entity.Config
import app.prefs2.AppPreferences
import app.trip.items.getRemoteConfig
import kotlinx.coroutines.flow.callbackFlow
import repository.ConfigRepository
import app.core.queue.Resource

class ConfigRepositoryImpl(
    val configApi: ConfigApi,
    val authSharedPrefs: AppPreferences
) : ConfigRepository {

    private val scope: CoroutineScope = MainScope()
    /**
     * Maps "<scope>_<key>" to the config value as Gson JSON text, for example "GLOBAL_theme". The
     * map starts empty, and loadConfigs only adds or replaces entries, so keys missing from a
     * later response stay cached.
     */
    private val configCache =
        MutableLiveData<ConcurrentHashMap<String, String>>(ConcurrentHashMap())

    /**
     * Emits at most one Resource per collection. When no value is found, the user id is null on a
     * miss, or any exception is thrown, the flow completes without emitting.
     */
    override fun getConfig(
        key: String,
        ignoreCache: Boolean,
        isSuppliersQuery: Boolean,
        classOfT: Class<*>
    ) = flow<Resource<*>> {
        try {
            // The reload runs before the cache read so the lookup below sees fresh values. A
            // supplier query reloads the supplier list, and any other query reloads the global
            // list.
            if (ignoreCache) {
                loadConfigs(!isSuppliersQuery)
            }
            // The scope must match the one loadConfigs used: a supplier query with user id 42 and
            // key "theme" reads "42_theme", and any other query reads "GLOBAL_theme".
            configCache.value?.let { configs ->
                val configKey =
                    if (isSuppliersQuery) authSharedPrefs.userId else "GLOBAL"
                configs["${configKey}_$key"]?.let {
                    // already cached!
                    JsonHelpers.fromJson<Any>(
                        classOfT,
                        it
                    )?.let {
                        emit(Resource.Success(it))
                        // Returning here skips the network fetch. If the cached text does not
                        // convert to a non-null value, control falls through to the fetch below.
                        return@flow
                    }
                }
            }


            // Without a stored user id nothing is fetched and configResponse stays null, which
            // matches neither branch below, so the flow ends with no emission.
            val configResponse =
                authSharedPrefs.userId?.let {
                    // Suspends until the first value arrives from a flow whose producer calls
                    // getRemoteConfig(key).
                    callbackFlow { getRemoteConfig(key) }.first()
                }
            // On an error the lookup is repeated once by findMatchingConfig, and its result (a
            // match or the new error) is emitted. If it returns null, nothing is emitted.
            if (configResponse is Resource.Error) {
                val matchingConfig =
                    findMatchingConfig(
                        key,
                        classOfT
                    )
                matchingConfig?.let {
                    println("1-emitting $it")
                    emit(it)
                }
                return@flow
            }

            // A config is kept only if every targeting list is null or empty, or contains the
            // matching account field. For example, a config with os "ios" is skipped, while one
            // with no cityIds passes the city check for any account. The first config in response
            // order that passes wins.
            if (configResponse is Resource.Success<*>) {
                (configResponse.data as? ListConfig)
                    ?.data
                    ?.firstNotNullOfOrNull { config ->
                        if ((config.os.isNullOrEmpty() || config.os!!.contains("android"))
                            && (config.cityIds.isNullOrEmpty() || config.cityIds!!.contains(
                                authSharedPrefs.account?.cityId ?: ""
                            ))
                            &&
                            (config.userIds.isNullOrEmpty() ||
                                    config.userIds!!.contains(authSharedPrefs.account?.userId))
                            &&
                            (config.partnerIds.isNullOrEmpty() ||
                                    config.partnerIds!!.contains(authSharedPrefs.account?.partnerId))
                            &&
                            (config.vehicleType.isNullOrEmpty() ||
                                    config.vehicleType!!.contains(authSharedPrefs.account?.vehicle?.type))
                            &&
                            (config.countryCode.isNullOrEmpty() ||
                                    config.countryCode!!.contains(authSharedPrefs.account?.countryCode ?: ""))
                            &&
                            (config.sapContractTypes.isNullOrEmpty() ||
                                    config.sapContractTypes!!.contains(authSharedPrefs.account?.sapContractType ?: "")
                                    ))
                            config
                        else null
                    }?.let {

                        // The raw value is round-tripped through JSON: it is written with Gson,
                        // then read by JsonHelpers as classOfT.
                        val value  = JsonHelpers.fromJson<Any>(
                            classOfT,
                            Gson().toJson(it.value)
                        )
                        println("2-emitting $value")
                        emit(Resource.Success(value))
                    }

            }

        } catch (e: Exception) {
            // Exceptions from the API, the cast or the conversion are only printed, so the caller
            // sees an empty flow.
            e.printStackTrace()
        }
    }

    /* fetch from all PUBLIC configs
     * from api and put in cache
     */
    private suspend fun loadConfigs(isGlobal: Boolean) {
        // Must produce the same scope prefix that getConfig reads: "GLOBAL" for the global list
        // and the user id otherwise.
        val configKey = if (isGlobal) "GLOBAL" else authSharedPrefs.userId
        configApi.run {
            // If the response has no data, nothing is cached. Entries with duplicate keys keep the
            // last value, because associate overwrites earlier ones.
            if (!isGlobal) getRemoteConfig()
            else this.getRemoteConfigGlobal()
        }
            .data?.associate { config ->
                "${configKey}_${config.key}" to Gson().toJson(config.value)
            }?.forEach { entry ->
            configCache.value?.put(entry.key, entry.value)
        }
    }

    /* load the configs for the key and return the value of the first one
     * matching the current account, or the error if loading failed
     * */
    private suspend fun findMatchingConfig(
        key: String,
        classOfT: Class<*>
    ): Resource<*>? {
        // Fetches the configs for the key again, independently of the cache.
        val response = callbackFlow { getRemoteConfig(key) }.first()
        if (response is Resource.Error) {
            return response
        }
        // Any other result yields null, so the caller emits nothing.
        if (response !is Resource.Success<*>) {
            return null
        }
        return (response.data as ListConfig).data
            .firstNotNullOfOrNull { config ->
                val account = authSharedPrefs.account
                // The checks match those in getConfig, except that a missing city id or country
                // code is compared here as null rather than as an empty string.
                if ((config.os.orEmpty().isEmpty() || config.os.orEmpty().contains("android"))
                    && (config.cityIds.orEmpty().isEmpty() || config.cityIds.orEmpty().contains(account?.cityId))
                    &&
                    (config.userIds.orEmpty().isEmpty() || config.userIds.orEmpty().contains(account?.userId))
                    &&
                    (config.partnerIds.orEmpty().isEmpty() || config.partnerIds.orEmpty().contains(account?.partnerId))
                    &&
                    (config.vehicleType.orEmpty().isEmpty() || config.vehicleType.orEmpty().contains(account?.vehicle?.type))
                    &&
                    (config.countryCode.orEmpty().isEmpty() || config.countryCode.orEmpty().contains(account?.countryCode))
                    && (config.sapContractTypes.isNullOrEmpty() ||
                            config.sapContractTypes!!.contains(
                                account?.sapContractType
                                    ?: ""
                            ))
                )
                    config
                else
                    null
            }
            ?.let { config ->
                val result = runCatching {
                    // runCatching turns a failed conversion into null, so a bad value yields no
                    // emission instead of reaching the caller's catch.
                    JsonHelpers.fromJson<Any>(
                        classOfT,
                        Gson().toJson(config.value)
                    )
                }
                result
            }
            ?.getOrNull()
            ?.let { Resource.Success(it) }
    }

    /**
     * Moshi model for a response body of the form {"data": [...]}. When "data" is absent, the list
     * defaults to empty.
     */
    @JsonClass(generateAdapter = true)
    data class ListConfig(
        @Json(name = "data")
        val data: List<Config> = mutableListOf()

    )
}
