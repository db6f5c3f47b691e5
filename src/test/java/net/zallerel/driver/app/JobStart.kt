package net.zallerel.driver.app

import android.Manifest
import android.animation.ValueAnimator
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import net.zallerel.driver.app.ui.adapters.PrimaryMoreViewItem
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import com.zallerel.core.CoreAndroidInitializer
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.order.OrderActivity
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.Order
import net.zallerel.driver.backend.book
import net.zallerel.driver.base.entity.Account
import net.zallerel.map.MapInitializer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start the tests share (run them with StartTest's shadows): what Android prepares before the launcher
 * runs, an activated driver signed in at the stand-in, and the way from Splash to the main screen.
 */
object JobStart {
    val app get() = RuntimeEnvironment.getApplication() as DriverApplication

    /** FirebaseApp (placeholder options: no google-services file) and the manifest's startup initializers (Robolectric makes no providers). */
    fun prepare() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("start").setApiKey("start").setGcmSenderId("1").build())
        for (initializer in listOf(CoreAndroidInitializer::class.java, MapInitializer::class.java,
                net.zallerel.driver.app.platform.AppInitializer::class.java)) AppInitializer.getInstance(app).initializeComponent(initializer)
    }

    /** An ACTIVATED driver known to [backend], with the session the OTP screen stores. */
    fun signIn(backend: Backend): Backend.Driver {
        val driver = Backend.Driver(backend.newId("D"), "0900000001")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        app.authSharedPrefs.setAccessToken(backend.token().also { backend.tokens[it] = driver })
        app.authSharedPrefs.saveUser(Account(userId = driver.id, phoneNumber = driver.phone, statistics = null, vehicle = null))
        return driver
    }

    /** Idles the main thread until [next] answers, for at most 20 s. */
    fun <T> waitFor(next: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The next started activity of [type]; the main screen may open others on its own (safety check). */
    fun started(type: Class<out Activity>): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /** The start as StartTest follows it: Splash stores the stand-in's URLs and opens the main screen, which is built.
     * With [displayContext] the main screen gets a visual context (popups that size themselves from the display need
     * one); Splash's splash screen is built without, as it sometimes fails to find its content with one. */
    fun openMain(displayContext: Boolean = false): MainActivity = startMain(displayContext).get()

    /** [openMain], with the main screen's controller to move its lifecycle on (as Android does when it leaves the screen). */
    fun startMain(displayContext: Boolean = false): ActivityController<MainActivity> {
        val start = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val splash = start.get()
        val toMain = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // Splash finishes itself, and Android then destroys it (Robolectric leaves that to the test): else its popup
        // and link collectors would still take what is meant for the main screen.
        if (splash.isFinishing) start.pause().stop().destroy()
        if (displayContext) System.setProperty("robolectric.createActivityContexts", "true")
        return Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
    }

    /** A two-point order of [serviceType] (a partner's with [partnerTripId]) booked for [driver], pushed as the app receives
     * it, and accepted on the offer screen. */
    fun acceptOffer(backend: Backend, driver: Backend.Driver, serviceType: String = "RIDE-TAXI", partnerTripId: String = ""): Order {
        val order = offerByPush(backend, driver, serviceType, partnerTripId)
        click(openOffer().findViewById(R.id.frame_action))
        return order
    }

    /** The offer screen the app started, built, once its accept button shows. */
    fun openOffer(): OrderActivity {
        val offer = Robolectric.buildActivity(OrderActivity::class.java, started(OrderActivity::class.java)).setup().get()
        waitFor { offer.findViewById<View>(R.id.frame_action)?.takeIf { it.isShown } }
        return offer
    }

    /** [backend] books a ride A → B for [driver], whose offer push the app's messaging service receives. */
    fun offerByPush(backend: Backend, driver: Backend.Driver, serviceType: String = "RIDE-TAXI", partnerTripId: String = ""): Order {
        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")), serviceType = serviceType, partnerTripId = partnerTripId)
        deliver(driver.pushes.single())
        return order
    }

    /** A push the stand-in recorded, received by the app's messaging service as FCM hands it in. */
    fun deliver(push: Map<String, String>) = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { push.forEach { (k, v) -> putString(k, v) } }))

    /** An ONLINE driver, with location (and [permissions]) granted, who has accepted an order of [serviceType] (a partner's
     * with [partnerTripId]) from the main screen. */
    fun onTrip(backend: Backend, serviceType: String = "RIDE-TAXI", vararg permissions: String, partnerTripId: String = ""): Pair<Backend.Driver, Order> {
        val driver = onlineAtMain(backend, *permissions)
        return driver to acceptOffer(backend, driver, serviceType, partnerTripId)
    }

    /** An ONLINE driver, with location (and [permissions]) granted, on the main screen. */
    fun onlineAtMain(backend: Backend, vararg permissions: String): Backend.Driver {
        prepare()
        val driver = signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, *permissions)
        openMain(displayContext = true)
        return driver
    }

    /** A signed-in driver's completed trip, its detail opened on the main screen through the invoice link (as a history
     * row sends it), and the detail's row [rowId] scrolled into view. */
    fun tripDetailRow(backend: Backend, rowId: String): Triple<MainActivity, Order, View> {
        prepare()
        val driver = signIn(backend)
        val order = backend.finished(driver.phone, listOf(mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "A"),
            mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "B")))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = openMain()
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to order.id, "PARAM_FEE_ID" to order.feeId))
        return Triple(main, order, waitFor {
            val rows = find<TripDetailFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList?.indexOfFirst { it is PrimaryMoreViewItem && it.id == rowId } ?: -1
            if (index >= 0) rows?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        })
    }

    /** The first fragment of [type] in [fm] or, depth first, in its fragments' own managers. */
    fun <T : Fragment> find(type: Class<T>, fm: FragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager) }
    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(T::class.java, fm)

    /** The texts of the text views in [view], in layout order. */
    fun texts(view: View?): List<String> = if (view is ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /** A list row's tap counts only while its holder has a position (BindingAdapter drops it while the list's updates are
     * pending); any other view's always. */
    fun tappable(view: View) = (view.parent as? RecyclerView)?.getChildViewHolder(view)?.bindingAdapterPosition != RecyclerView.NO_POSITION

    /** A finger's tap on [view]: after the buttons' debounce (900 ms against the clock, which starts near zero here), a
     * touch down and up at its centre, sent through its window as Android delivers a touch. Fails when the tap doesn't
     * click [view]: it has no size, lies off the screen, or another view takes the touch. */
    fun click(view: View) {
        var clicked = false
        val delegate = view.accessibilityDelegate
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
                delegate?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
            }
        }
        val (x, y) = touch(view)
        view.accessibilityDelegate = delegate
        if (!clicked) throw AssertionError("a tap at ($x, $y) of a ${view.rootView.width}x${view.rootView.height} window missed " +
            "${name(view)} (${view.width}x${view.height}); it reached ${name(hit(view.rootView, x, y))}")
    }

    /** [sheet] opened as a finger's pull leaves it (its state set to expanded; no drag is sent), once it stands open. */
    fun pullUp(sheet: BottomSheetBehavior<*>) {
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); sheet.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
    }

    /** The same touch on [view], for a control that takes it itself rather than as a click (a switch); where it fell. */
    fun touch(view: View): Pair<Float, Float> {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return touchAt(view, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** The touch at ([x], [y]) of [view]'s window: a Compose screen's controls are points of it, not views. */
    fun touchAt(view: View, x: Float, y: Float): Pair<Float, Float> {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(time, time, action, x, y, 0).run {
            source = InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(this)
            recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return x to y
    }

    /** The topmost clickable view at ([x], [y]) of [view]'s window, for a missed tap's message. */
    private fun hit(view: View, x: Float, y: Float): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        return (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { hit(group.getChildAt(it), x, y) } }
            ?: view.takeIf { it.isClickable }
    }

    private fun name(view: View?) = view?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() ?: it.javaClass.simpleName }
}
