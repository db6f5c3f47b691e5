/*
 * Extension helpers that answer runtime permission and system-state questions (location,
 * background location, notifications, GPS, battery optimization), hide the soft keyboard, and
 * build or open the system settings screen for this app. The permission checks all go through
 * ContextCompat.checkSelfPermission, and the version-gated ones return true on API levels below
 * the one that introduced the permission. The GPS and battery-optimization checks turn any thrown
 * failure into false. openAppSettings builds its intent with appSettingsIntent and skips the
 * launch when that returns null.
 */
@file:JvmName("AndroidUtilsKt")

package app.ui4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.zallerel.driver.app.platform.DriverApplication

/**
 * Below Q this short-circuits to true. Otherwise checkSelfPermission returns 0 for granted and -1
 * for denied, so ">= 0" holds only when the permission is granted.
 */
public fun Context.isBackgroundLocationGranted(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION") >= 0

/**
 * Both permissions must be granted, so an app holding only coarse location gets false.
 */
public fun Context.isLocationGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0

/**
 * Below API level 33 this returns true without asking the system.
 */
public fun Context.isNotificationGranted(): Boolean =
    Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0

/**
 * A missing location service makes the cast throw, and runCatching turns that failure into false.
 */
public fun Context.isGpsEnabled(): Boolean =
    runCatching { (getSystemService("location") as LocationManager).isProviderEnabled("gps") }.getOrDefault(false)

@Suppress("ExceptionRaisedInUnexpectedLocation", "TooGenericExceptionCaught")
public fun Activity.hideKeyboard(currentFocus: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // The window token of the focused view picks the window whose keyboard is hidden, and flags 0
    // requests no special hide behaviour.
    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
}

public fun Fragment.hideKeyboard() {
    // Uses the root view when nothing inside it has focus. Both are null once the fragment's view
    // is destroyed, and then nothing happens.
    val currentFocus = view?.findFocus() ?: view

    if (currentFocus != null) {
        // A detached fragment has no activity, so the call is skipped.
        activity?.hideKeyboard(currentFocus)
    }
}

/** [hideKeyboard] under the name the screens' click handlers call. */
public fun Fragment.hideKeyboardInFragment() = hideKeyboard()

/**
 * Метод создает интент на открытие настроек приложения, если устройство поддерживает такую возможность
 * Иначе возвращает null
 */
public fun Context.appSettingsIntent(): Intent? {
    val packageName = packageName

    val settingsIntent = Intent()
    // From O the intent targets this package's details page through a package-scheme URI. Older
    // versions open the general application settings list instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingsIntent.data = Uri.fromParts("package", packageName, null)
    } else {
        settingsIntent.action = Settings.ACTION_APPLICATION_SETTINGS
    }

    // resolveActivity returns null when no installed activity handles the intent, so callers get
    // null instead of an intent that startActivity would fail on.
    return if (settingsIntent.resolveActivity(packageManager) == null) {
        null
    } else {
        settingsIntent
    }
}

/**
 * Метод проверяет наличие разрешения в системе. Возвращает true, если уже получено
 */
internal fun String.isPermissionGranted(context: Context) =
    ContextCompat.checkSelfPermission(context, this) == PackageManager.PERMISSION_GRANTED

/**
 * Метод проверяет полученные разрешения
 */
internal fun Array<String>.arePermissionsGranted(context: Context) = all { it.isPermissionGranted(context) }

/** [permission] granted to [context]'s app, in the argument order the Java callers use. */
fun isPermissionGranted(context: Context, permission: String) = permission.isPermissionGranted(context)

/**
 * Catching Throwable also covers errors, not just exceptions, so any failure to get PowerManager
 * or to query it reports false.
 */
public fun DriverApplication.isIgnoringBatteryOptimizations(): Boolean {
    return try {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        pm.isIgnoringBatteryOptimizations(packageName)
    } catch (_: Throwable) {
        false
    }
}

/**
 * Метод открывает настройки приложения, если устройство поддерживает такую возможность
 */
internal fun Context.openAppSettings() {
    val intent = appSettingsIntent()

    // With no resolvable settings screen this is a no-op.
    if (intent != null) {
        startActivity(intent)
    }
}
