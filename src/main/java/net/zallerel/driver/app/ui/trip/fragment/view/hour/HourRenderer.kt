/*
 * Renders ride summary and ride detail info into two ride road panels. The first is the fragment's
 * main frame, which is bound with animation. The second is a frame inside the bottom include,
 * which is polled every 100 ms until it appears or the coroutine stops, and is bound without
 * animation. Each bind path skips its work when the root's tag already equals the info. It then
 * fills the rows so that a non-blank message hides the value groups, and tags the root. The nested
 * adapter wraps a function as a LiveData observer whose equality follows that function.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.hour

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import bindings.RideRoadBinding
import delays.awaitViewDelay
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import app.resources2.ResourceIds
import app.ui.view.setInvisible
import app.ui.view.setVisibleOrGone

class HourRenderer {

    /**
     * The main frame is bound first, so its 350 ms reveal wait delays binding of the bottom panel.
     */
    suspend fun renderSummary(host: TripFragment, r: HourViewModel.RideHourInfo) {
        val binding = host.binding ?: return

        bindSummary(rideRoad = binding.frameRideRoad, info = r, animate = true)

        val hv = binding.includeBottom.root
        val bottom = hv.findViewById<ViewGroup?>(ResourceIds.frame_ride_road)

        // Wait until the bottom panel has its own ride road frame
        var road = bottom

        // Cancellation ends the wait, either through the isActive check or by delay throwing; the
        // frame then stays null and nothing is bound.
        while (road == null && coroutineContext.isActive) {
            delay(100)
            road = binding.includeBottom.root.findViewById(ResourceIds.frame_ride_road)
        }

        // bind when available
        if (road != null) {
            // The bottom copy is bound with animate false, so it never waits for a transition.
            bindSummary(
                rideRoad = RideRoadBinding.bind(road),
                info = r,
                animate = false
            )
        }
    }

    /**
     * Takes the same path as renderSummary, but binds taxi info into all three rows.
     */
    suspend fun renderDetail(host: TripFragment, r: HourViewModel.RideTaxiInfo) {
        val binding = host.binding ?: return
        bindDetail(rideRoad = binding.frameRideRoad, info = r, animate = true)

        val hv = binding.includeBottom.root
        val bottom = hv.findViewById<ViewGroup?>(ResourceIds.frame_ride_road)

        // Wait until the bottom panel has its own ride road frame
        var frame = bottom

        while (frame == null && coroutineContext.isActive) {
            delay(100)
            frame = binding.includeBottom.root.findViewById(ResourceIds.frame_ride_road)
        }

        // bind when available
        if (frame != null) {
            bindDetail(
                rideRoad = RideRoadBinding.bind(frame),
                info = r,
                animate = false
            )
        }
    }

    private suspend fun bindSummary(
        rideRoad: RideRoadBinding,
        info: HourViewModel.RideHourInfo,
        animate: Boolean
    ) {
        val root = rideRoad.rootLayout

        // The tag holds the last bound info. An equal value, by equals, skips the rebind and the
        // animation, so repeated emissions of the same info change nothing.
        if (root.tag == info) return

        // Read before the root is changed, so the animation runs only when the panel was GONE or
        // INVISIBLE before this bind.
        val wasNotVisible = root.visibility != View.VISIBLE

        val k = rideRoad

        // Summary: third row unused
        setVisibleOrGone(k.thirdGroup, false)

        // message row
        val message = info.message
        k.messageText.text = message
        // The message and the value groups exclude each other. A non-blank message shows alone; a
        // null or blank message hides the message and shows the groups.
        setVisibleOrGone(
            k.messageText,
            !message.isNullOrBlank()
        )

        // duration container
        k.firstTitleText.text = info.durationTitle
        k.firstValueText.text = info.durationValue
        setVisibleOrGone(
            k.firstGroup,
            message.isNullOrBlank()
        )

        // distance container
        k.secondTitleText.text = info.distanceTitle
        k.secondValueText.text = info.distanceValue
        setVisibleOrGone(
            k.secondGroup,
            message.isNullOrBlank()
        )

        root.setInvisible(false)
        root.tag = info

        if (animate && wasNotVisible) {
            val transition = AutoTransition().apply {
                duration = 350L
            }

            TransitionManager.beginDelayedTransition(root, transition)

            // Suspends for the same 350 ms as the transition, so the caller's next step starts
            // after it.
            awaitViewDelay(root, 350L)
        }
    }

    private suspend fun bindDetail(
        rideRoad: RideRoadBinding,
        info: HourViewModel.RideTaxiInfo,
        animate: Boolean
    ) {
        val root = rideRoad.rootLayout

        if (root.tag == info) return

        val wasNotVisible = root.visibility != View.VISIBLE

        // Detail puts distance in the first row, price in the second and duration in the third,
        // whereas summary puts duration first, distance second and hides the third row.
        val k = rideRoad

        // message row
        val message = info.message
        k.messageText.text = message
        setVisibleOrGone(
            k.messageText,
            !message.isNullOrBlank()
        )

        // price container (detail only)
        k.secondTitleText.text = info.priceTitle
        k.secondValueText.text = info.priceValue
        setVisibleOrGone(
            k.secondGroup,
            message.isNullOrBlank()
        )

        // duration
        k.thirdTitleText.text = info.durationTitle
        k.thirdValueText.text = info.durationValue
        setVisibleOrGone(
            k.thirdGroup,
            message.isNullOrBlank()
        )

        // distance
        k.firstTitleText.text = info.distanceTitle
        k.firstValueText.text = info.distanceValue
        setVisibleOrGone(
            k.firstGroup,
            message.isNullOrBlank()
        )

        root.setInvisible(false)
        root.tag = info

        if (animate && wasNotVisible) {
            val transition = AutoTransition().apply {
                duration = 350L
            }

            TransitionManager.beginDelayedTransition(root, transition)
            // The caller waits 350 ms here only on a reveal; a root that was already visible
            // returns at once.
            awaitViewDelay(root, 350L)
        }
    }

    /**
     * Wraps a one-argument function as an Observer. equals compares the wrapped function with the
     * delegate of any object that is both an Observer and a FunctionAdapter, so two adapters
     * around one function are equal. hashCode agrees with this because it comes from the function.
     */
    class ObserverAdapter(private val function: Function1<in Any?, Unit>) :
        Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                val that: FunctionAdapter = other
                return function == that.getFunctionDelegate()
            }

            return false
        }

        override fun hashCode(): Int = function.hashCode()
    }
}
