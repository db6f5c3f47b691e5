package app.bootstrap

import android.app.Application
import timber.log.Timber

/**
 * One-time set-up after injection: the app logs through Timber, which drops every message until a
 * tree is planted.
 */
object AppBootstrap {
    fun initialize(application: Application) {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
