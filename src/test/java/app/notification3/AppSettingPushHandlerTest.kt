/*
 * Checks that AppSettingPushHandler turns a setting_update push into an event on the app's
 * EventBus, carrying the push's update_time as the event's "DATA" string.
 */
package app.notification3

import app.bus.EventBus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSettingPushHandlerTest {
    @Test
    fun settingUpdatePushIsPostedToTheApp() = runBlocking<Unit> {
        // UNDISPATCHED runs the block up to its first suspension at once, so the observer is
        // subscribed before handle posts the event.
        val posted = async(start = CoroutineStart.UNDISPATCHED) { EventBus.observe("net.zallerel.driver.appsetting_update").first() }
        AppSettingPushHandler().handle(RuntimeEnvironment.getApplication(), mapOf("type" to "setting_update", "update_time" to "1700"), null, null, "setting_update", "fcm")
        assertEquals("1700", posted.await().getString("DATA"))
    }
}
