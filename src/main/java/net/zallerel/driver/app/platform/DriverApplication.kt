/*
 * Boots the app process and wires Hilt injection, analytics, activity bookkeeping and the image
 * loader. attachBaseContext publishes the instance through shared first. onCreate then builds the
 * dependency graph, lets Hilt inject fields in super.onCreate, starts analytics, hooks the process
 * lifecycle and adapters, and fetches the advertising ID on a background coroutine. The
 * companion's lists are filled by ActivityTracker, not by this class's own empty activity
 * callbacks.
 */
package net.zallerel.driver.app.platform

import timber.log.Timber
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import app.bootstrap.AppBootstrap
import app.auth.HostInterceptor
import app.di.AppLifecycleObserver
import app.map.MapManager
import app.prefs2.AppPreferences
import app.startup.DependencyGraph
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import app.startup.AnalyticsTracker
import app.tracking.AnalyticsTrackerAdapter
import app.tracking.CrashlyticsSinkAdapter
import app.ui4.exceptionHandler
import analytics.tracking.AnalyticsLogger.analyticsTrackers
import analytics.tracking.CrashlyticsLogger.crashlyticsSinks
import analytics.tracking.AnalyticsLogger.logAnalytics
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.base.api.auth.AuthApi
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

@HiltAndroidApp
class DriverApplication : Hilt_DriverApplication(), ImageLoaderFactory, Application.ActivityLifecycleCallbacks {
    /**
     * Injected fields are filled during super.onCreate, so they must not be read earlier in
     * onCreate.
     */
    @Inject
    lateinit var authApi: AuthApi
    @Inject
    lateinit var authSharedPrefs: AppPreferences
    @Inject
    lateinit var hostInterceptor: HostInterceptor

    lateinit var dependencyGraph: DependencyGraph

    /** The analytics SDK's instance; null when the SDK has no account configured. */
    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    override fun attachBaseContext(base: Context?) {
        // Set before onCreate so getInstance already works for ContentProviders and startup
        // initializers, which Android runs between attachBaseContext and onCreate.
        shared = this

        super.attachBaseContext(base)
    }

    override fun onCreate() {
        dependencyGraph = DependencyGraph.create(this)

        // check jika listener callback sudah didaftarkan sebelumnya. Sehingga tidak ada 2 instance listener
        ActivityLifecycleCallback.register(this)

        // Hilt performs field injection here; authApi, authSharedPrefs and hostInterceptor are
        // usable only after this line.
        super.onCreate()
        AppBootstrap.initialize(this)
        analyticsTracker = CleverTapAPI.getDefaultInstance(this)?.let { AnalyticsTracker(it) }

        registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        // Register analytics and crashlytics adapters backed by the dependency graph
        runCatching { dependencyGraph }.getOrNull()?.let { dependencyGraphReady ->
            analyticsTrackers.value.add(AnalyticsTrackerAdapter(dependencyGraphReady))
            crashlyticsSinks.value.add(CrashlyticsSinkAdapter(dependencyGraphReady))
        }

        // The launch context's Dispatchers.IO overrides the scope's Main dispatcher, keeping the
        // blocking advertising-ID lookup off the main thread; failures other than the three caught
        // types go to the coroutine context that carries exceptionHandler.
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler + Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // A null ID is stored as an empty device ID.
                authSharedPrefs.setDeviceId(adInfo.id.orEmpty())

                // Timber.tag applies only to the next log call on this thread, which is the debug
                // line below.
                Timber.tag("DriverApplication")
                Timber.d("advertisingId :: ${adInfo.id}")
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val resumedActivities = CopyOnWriteArrayList<Class<Activity>>()
        @JvmField
        val createdActivities = CopyOnWriteArrayList<Class<Activity>>()
        /** The activity classes as the analytics holder reads them. */
        @JvmField
        val activityClasses = createdActivities

        lateinit var shared: DriverApplication

        /** [shared], under the names most callers use. */
        @JvmStatic
        fun getInstance(): DriverApplication = shared
    }

    /**
     * These overrides are empty; per-activity bookkeeping is done by ActivityTracker through the
     * process-lifecycle observer.
     */
    override fun  onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onLowMemory() {
        super.onLowMemory()
        logAnalytics("on_low_memory")

        MapManager.mapView?.onLowMemory()
    }

    /**
     * Coil calls this to build the app-wide ImageLoader, with crossfade enabled for loaded images.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .crossfade(true)
            .build()
}
