/*
 * Runs the core and map startup initializers, adds MapFragment to a plain FragmentActivity and
 * checks four links. The one MapView that MapManager keeps is parented by the fragment's view, and
 * the fragment's MapViewModel is the activity-scoped instance. A location set on the model comes
 * out in locationState, and the style loaded at startup reaches MapManager.mapStyleLiveData. The
 * main looper is idled after each change because the fragment's setup and the LiveData updates run
 * as posted work.
 */
package net.zallerel.map.ui

import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.map.MapManager
import app.map.MapViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.AppInitializer
import com.zallerel.core.CoreAndroidInitializer
import net.zallerel.map.MapInitializer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapFragmentTest {
    @Test
    fun mapFragmentShowsTheSharedMapAndTheDriversLocation() {
        val startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        startup.initializeComponent(CoreAndroidInitializer::class.java)
        startup.initializeComponent(MapInitializer::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Material component views require a MaterialComponents theme when they inflate, so the
        // theme is set before the fragment is added.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The startup initializer built the one MapView of the process; the screen holds it now.
        assertSame(fragment.view, MapManager.mapView!!.parent)

        // The provider scoped to the activity gives its single instance, so assertSame proves the
        // fragment uses the activity's model rather than one of its own.
        val model = ViewModelProvider(activity)[MapViewModel::class.java]
        assertSame(model, fragment.viewModel)
        model.myLocationIcon.value = net.zallerel.driver.app.R.drawable.img_status_online
        model.showMyLocation.value = true
        // An observer that does nothing keeps locationState active, so it updates if it is derived
        // from the other fields.
        model.locationState.observeForever { }
        model.currentLocation.value = Location("gps").apply { latitude = 10.77; longitude = 106.69 }
        shadowOf(Looper.getMainLooper()).idle()
        // Zero tolerance: the latitude of 10.77 must reach the position unchanged.
        assertEquals(10.77, model.locationState.value!!.content.position.latitude, 0.0)
        // The map style the initializer loads from the app's resources has reached the map manager.
        repeat(100) { if (MapManager.mapStyleLiveData.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(MapManager.mapStyleLiveData.value)
    }
}
