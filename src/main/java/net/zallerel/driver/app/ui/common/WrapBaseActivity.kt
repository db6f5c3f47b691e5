/*
 * Checks location settings on every resume. If location is on, a leftover "TAG_GPS" dialog is
 * closed. Then GPS state changes are collected into a GpsStateObserver. Only one such collection
 * runs at a time: it is cancelled on pause and replaced on the next resume.
 */
package net.zallerel.driver.app.ui.common

import android.os.Build
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import gps.observeGpsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.gps.GpsStateObserver as GpsStateCollector
import timber.log.Timber
import utils.isLocationEnabled
import utils.isLocationEnabledLegacy
import app.ui4.launchCollect

abstract class WrapBaseActivity<DataBinding : ViewDataBinding> : ServiceActivity<DataBinding>() {


    private var pendingJob: Job? = null

    /**
     * Final, so a subclass cannot skip cancelling the GPS collection when paused.
     */
    final override fun onPause() {
        super.onPause()
        pendingJob?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag("onWrapBase").d("onRestart")
    }

    override fun onResume() {
        super.onResume()
        // Uses isLocationEnabled from API level Q (29) up and isLocationEnabledLegacy below it.
        val isGpsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isLocationEnabled(this)
        } else {
            isLocationEnabledLegacy(this)
        }
        // Cancels any earlier collection first, so a second resume never leaves two collectors
        // running.
        pendingJob?.cancel()
        // With location on, a GPS popup left from before is dismissed; with it off, the collection
        // below shows the popup.
        if (isGpsEnabled) {
            val gpsErrorBottomFragment = supportFragmentManager.findFragmentByTag("TAG_GPS")
            (gpsErrorBottomFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
        val gpsStateFlow = observeGpsState(this)
        pendingJob = flow {
            emitAll(gpsStateFlow)
        }.launchCollect(this, callback = GpsStateCollector(this))
    }


}
