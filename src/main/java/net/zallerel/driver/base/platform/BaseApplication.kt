/*
 * Gives application subclasses a shared open base with multidex support.
 */
package net.zallerel.driver.base.platform

import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication()
