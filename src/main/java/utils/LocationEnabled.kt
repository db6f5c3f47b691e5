package utils

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/** Whether the device's location setting is on (API 28 and above). */
@RequiresApi(Build.VERSION_CODES.P)
fun isLocationEnabled(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled

/** The same check for older versions, through the location mode setting. */
@Suppress("DEPRECATION")
fun isLocationEnabledLegacy(context: Context): Boolean =
    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) !=
        Settings.Secure.LOCATION_MODE_OFF
