/*
 * Fetches and activates remote config, parses the value under key as a ListConfig, and sends one
 * Success or Error into the producer's channel. Results arrive only through task listeners, so
 * awaitClose keeps the producer suspended until the consumer cancels.
 */
package app.trip.items

import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.JsonHelpers
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl

suspend inline fun ProducerScope<Resource<Any>>.getRemoteConfig(key:String) {
    val mFirebaseRemoteConfig = Firebase.remoteConfig
    val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 60L // fetch data from Firebase at most once a minute
    }

    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

    mFirebaseRemoteConfig.fetchAndActivate().addOnSuccessListener {
        kotlin.runCatching {
            val value = mFirebaseRemoteConfig.getString(key)
            // A parse that yields null becomes an IllegalStateException, so it reaches the
            // consumer as Error like any other thrown failure.
            val config = JsonHelpers.fromJson(ConfigRepositoryImpl.ListConfig::class.java, value)
                ?: throw IllegalStateException("Not found $key")
            trySend(Resource.Success(config))
        }.onFailure {
            val ne = NetworkUtils.unwrapError(it)
            trySend(Resource.Error(ne))
        }
    }.addOnFailureListener {
        trySend(Resource.Error(NetworkUtils.unwrapError(it)))
    }

    awaitClose { }
}
