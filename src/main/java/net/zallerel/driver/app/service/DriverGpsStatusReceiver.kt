/*
 * Updates DriverStateBus.gpsStatus with the current gpsAndLocationPermission result on each
 * broadcast and ignores the intent's contents.
 */
package net.zallerel.driver.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import state.DriverStateBus
import utils.gpsAndLocationPermission
import app.ui4.updateValue

class DriverGpsStatusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // ⚡ ULTRA HAFİF: Service açılmaz, sadece DriverStateBus güncellenir
        updateValue(DriverStateBus.gpsStatus, context.gpsAndLocationPermission())
    }
}
