/*
 * Registers the confirm-map-change result listener and applies the theme and font choices made on
 * the personalize screen. The nested class first marks the fragment as editing. If the map style
 * changed, it saves the flag, loads the matching raw style into MapManager's LiveData, restyles
 * any existing MapView and broadcasts "map_changed". After a three-second pause it saves a changed
 * font scale, then always broadcasts "font_changed" and sends a home deeplink. Every step reads
 * fragment state and calls requireContext, so the fragment must stay attached for the whole run.
 */
package app.ui.personalize

import android.content.Intent
import net.zallerel.driver.app.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHub
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import app.listener.ConfirmMapChangeListener
import app.map.MapManager
import app.map.MapStyleCallback
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment

class PersonalizeInitCoroutine(
    val fragment: PersonalizeFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    private fun invokeSuspend() {
        // The fragment is passed as the LifecycleOwner, so results posted under this key reach
        // ConfirmMapChangeListener only while the fragment's lifecycle allows it.
        fragment.parentFragmentManager.setFragmentResultListener(
            "KEY_CONFIRM_MAP_CHANGE",
            fragment,
            ConfirmMapChangeListener(fragment),
        )
    }

    class PersonalizeThemeCoroutine(
        private val fragment: PersonalizeFragment,
    ) {

        suspend operator fun invoke(scope: CoroutineScope): Any? {
            return invokeSuspend()
        }

        private suspend fun invokeSuspend(): Any? {
            fragment.isEditing.value = true

            // Runs only when the pending choice differs from the stored one: with
            // personalizeEnabled true and a stored false, the flag becomes true, the dark style is
            // loaded and the broadcast carries true.
            if (fragment.personalizeEnabled != fragment.authSharedPrefs.isMapStyle()) {
                val enabled = fragment.personalizeEnabled
                val prefs = fragment.authSharedPrefs
                prefs.setMapStyle(enabled)
                // LiveData.setValue must be called on the main thread.
                MapManager.mapStyleLiveData.setValue(
                    MapStyleOptions.loadRawResourceStyle(
                        fragment.requireContext(),
                        if (enabled) R.raw.map_dark_style
                        else R.raw.map_style,
                    ),
                )
                val mapView: MapView? = MapManager.mapView
                if (mapView != null) {
                    mapView.getMapAsync(MapStyleCallback())
                }
                val bm = BroadcastHub.getInstance(fragment.requireContext())
                val intent = Intent("map_changed")
                intent.putExtra("map_changed", fragment.personalizeEnabled)
                bm.sendBroadcast(intent)
            }

            // withContext returns to the caller's context afterwards, so the font work below runs
            // where this method started.
            withContext(Dispatchers.IO) {
                delay(3_000L)
            }

            // Only the save is conditional; the font broadcast and deeplink below go out even when
            // the scale is unchanged.
            if (fragment.fontScale != fragment.authSharedPrefs.getFontConfiguration()) {
                fragment.authSharedPrefs.setFontConfiguration(fragment.fontScale)
            }

            val bm = BroadcastHub.getInstance(fragment.requireContext())
            val intent = Intent("font_changed")
            intent.putExtra("font_scale", fragment.fontScale)
            bm.sendBroadcast(intent)

            sendDeeplink(
                "exampledriver://home",
                bundleOf(
                    "KEY_IS_FONT_CHANGED" to fragment.fontScale,
                ),
            )
            return Unit
        }
    }
}
