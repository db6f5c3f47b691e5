package app.alert

import android.content.Context
import net.zallerel.driver.app.R

/** Rings the alarm (the ping sound, looping until [AlarmPlayer.stop]) for a warning shown in [context]'s app. */
fun AlarmPlayer.start(context: Context) = playAlarm(R.raw.ping)
