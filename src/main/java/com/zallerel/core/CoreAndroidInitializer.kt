/*
 * Stores the startup context as the Application in ApplicationHolder; it declares no other
 * initializers that must run first.
 */
package com.zallerel.core

import android.app.Application
import android.content.Context
import c2.ApplicationHolder
import androidx.startup.Initializer

class CoreAndroidInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast throws ClassCastException if the given context is not an Application.
        ApplicationHolder.application = context as Application
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
