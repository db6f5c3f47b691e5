package net.zallerel.driver.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The start: Robolectric creates DriverApplication (manifest) and the launcher SplashActivity against
 * the backend stand-in, follows the activity Splash starts and writes each screen as a PNG and a text
 * dump of its visible views under target/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class StartTest {
    /** FCM's token needs Play services and Google's servers: the start gets a fixed one. */
    @Implements(FirebaseMessaging::class)
    class OfflineToken {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult("start-token")
    }

    companion object {
        /** The stand-in's URL, which the setting outside.url gets: the country lookup and the chat's probe go there. */
        var backendUrl = ""
            set(url) { field = url; System.setProperty("outside.url", url) }
    }

    private val backend = Backend().start().also { backendUrl = it.url }
    private val app get() = RuntimeEnvironment.getApplication() as DriverApplication
    private val out = File(System.getProperty("start.out", "target/start"))

    @Before
    fun pointAtBackend() {
        // Robolectric creates no content providers: the manifest's startup initializers run here.
        JobStart.prepare()
    }

    @After
    fun stop() = backend.close()

    /** Signs a driver in at the stand-in and stores the session the way the OTP screen does. */
    private fun signIn(withProfile: Boolean) {
        val driver = Backend.Driver(backend.newId("D"), "0900000001")
        if (withProfile) driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        val token = backend.token().also { backend.tokens[it] = driver }
        app.authSharedPrefs.setAccessToken(token)
        app.authSharedPrefs.saveUser(Account(userId = driver.id, phoneNumber = driver.phone, statistics = null, vehicle = null))
    }

    /** Launches the manifest's launcher activity, records it, and follows the activity it starts. */
    private fun start(): Pair<Activity, Intent> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        record(splash, "1-splash")
        var next: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity ?: run { Thread.sleep(50); null }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, next).setup().get()
        // The screen's texts arrive from the stand-in (translations): wait until one shows.
        val settle = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        while (System.currentTimeMillis() < settle && !showsText(screen.window.decorView))
        record(screen, "2-" + type.simpleName)
        return screen to next
    }

    private fun record(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.mkdirs()
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(dump(root, 0))
    }

    private fun showsText(view: View): Boolean = view.isShown && ((view as? TextView)?.text?.isNotEmpty() == true ||
        view is ViewGroup && (0 until view.childCount).any { showsText(view.getChildAt(it)) })

    private fun dump(view: View, depth: Int): String = if (!view.isShown) "" else buildString {
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.let { append(" #").append(it) }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { append(" \"").append(it).append('"') }
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(dump(view.getChildAt(i), depth + 1))
    }

    @Test
    fun signedOutOpensLogin() {
        assertEquals(HomeActivity::class.java, start().first.javaClass)
    }

    @Test
    fun signedInActivatedDriverOpensMain() {
        signIn(withProfile = true)
        assertEquals(MainActivity::class.java, start().first.javaClass)
    }

    @Test
    fun driverWithoutProfileOpensSignUp() {
        signIn(withProfile = false)
        val (screen, intent) = start()
        assertEquals(HomeActivity::class.java, screen.javaClass)
        assertEquals("REGISTERED", intent.getStringExtra("KEY_STATUS"))
    }
}
