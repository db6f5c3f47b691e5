package extensions

import android.content.Context
import app.ui4.isBackgroundLocationGranted as backgroundLocationGranted
import app.ui4.isLocationGranted as locationGranted

/** Fine and coarse location are both granted. */
val Context.isLocationGranted: Boolean get() = locationGranted()

/** Background location is granted (always, below Android Q). */
val Context.isBackgroundLocationGranted: Boolean get() = backgroundLocationGranted()
