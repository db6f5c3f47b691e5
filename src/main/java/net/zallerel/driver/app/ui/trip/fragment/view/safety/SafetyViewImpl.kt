package net.zallerel.driver.app.ui.trip.fragment.view.safety

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asFlow
import app.confirmreceive.observer.ScreenUpdateHandler
import app.confirmreceive.observer.ViewModelObserver
import app.trip.items.DrawListenerRunnable
import app.trip.items.OnDrawRunnableAdapter
import app.trip.view.DeferredActionRunnable
import app.trip.view.SafetyTripObserver
import app.trip.view.SafetyViewTouchListener
import app.trip.view.TripEventHandler
import app.ui.view.setDebouncedClickListener
import app.ui4.collectWhenAttached
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import view.util.awaitViewDelay

/**
 * The no-buy-out tooltip over the trip map (frame_safety_content), pointing at the map's safety button (frame_trip_action):
 * SafetyViewModel follows the order and the texts, SafetyInfoObserver writes the tooltip, and SafetyAnimationCollector
 * shows it above the button (or beside it when there is no room above) as the button moves with the sheet.
 */
class SafetyViewImpl(private val fragment: TripFragment) {

    fun observeData() {
        val binding = fragment.binding ?: return
        val owner = fragment.viewLifecycleOwner
        val safetyLazy = fragment.viewModels<SafetyViewModel>() as ViewModelLazy<SafetyViewModel>
        val safety = safetyLazy.value
        val order = SafetyTripObserver(0, safety)
        val texts = TripEventHandler(0, safety)
        fragment.tripGlobalViewModel.orderDetail.observe(owner, SafetyObserverWrapper(order))
        fragment.tripGlobalViewModel.listLanguageLive.observe(owner, SafetyObserverWrapper(texts))
        // The tooltip's button closes it for this trip; while it shows, its backdrop keeps touches from the map.
        val closeStart = ScreenUpdateHandler(1, safetyLazy)
        val closeTop = ViewModelObserver(1, safetyLazy)
        binding.includeNav.warningStart.btnWarning.setDebouncedClickListener { closeStart(it) }
        binding.includeNav.warningTop.btnWarning.setDebouncedClickListener { closeTop(it) }
        binding.includeNav.vBackground.setOnTouchListener(SafetyViewTouchListener(safetyLazy))

        val showState = MutableLiveData<Boolean>()
        safety.safetyInfo.asFlow().collectWhenAttached(owner, SafetyInfoObserver(fragment, binding, this, showState))
        // The safety button's Y on screen, after each draw.
        val targetYChanged = callbackFlow<Float> {
            val button = binding.includeStatus.ivFocusSafetyWarning
            val listener = OnDrawRunnableAdapter(DrawListenerRunnable(button, DeferredActionRunnable(this, 0, binding)))
            button.viewTreeObserver.addOnDrawListener(listener)
            button.post(DeferredActionRunnable(this, 0, binding))
            awaitClose { button.viewTreeObserver.removeOnDrawListener(listener) }
        }.distinctUntilChanged()
        // Where the tooltip's own icon is laid out, before any move.
        val startY = flow {
            val icon = binding.includeNav.ivFocusSafetyWarning
            icon.awaitViewDelay(400)
            emit(IntArray(2).also { icon.getLocationOnScreen(it) }[1] - icon.translationY)
        }
        val motion = combine(targetYChanged, startY, MotionLambda(null, binding) as suspend (Float, Float) -> SafetyMotionHolder.SafetyMotion)
        combine(showState.asFlow(), motion, safety.safetyInfo.asFlow(),
            ObserveDataLambda(4, null) as suspend (Boolean, SafetyMotionHolder.SafetyMotion, SafetyViewModel.SafetyInfo) -> Any)
            .collectWhenAttached(owner, SafetyAnimationCollector<Any>(fragment, binding))
    }
}
