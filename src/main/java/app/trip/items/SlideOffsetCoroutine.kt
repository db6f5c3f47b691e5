package app.trip.items

import android.view.View
import app.ui4.BottomSheetCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Listens for bottom sheet slide state and position

suspend inline fun ProducerScope<Float>.listenerSlideOffset(bottomSheetBehavior: BottomSheetBehavior<View>) {
    // Forwards every slide offset. trySend drops a value rather than suspending when the channel
    // is full or closed.
    val callback = object : BottomSheetCallbackAdapter() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                trySend(slideOffset)
        }
    }
    // initial value from the current state, then register the callback
    if(bottomSheetBehavior.state== BottomSheetBehavior.STATE_COLLAPSED){
        // Only the collapsed state maps to 0. Every other state, including hidden or dragging,
        // maps to 1.
        trySend(0f)
    }else{
        trySend(1f)
    }
    // Registered after the initial value, so the first emission is always the 0 or 1 derived from
    // the state.
    bottomSheetBehavior.addBottomSheetCallback(callback)
    awaitClose {
        bottomSheetBehavior.removeBottomSheetCallback(callback)
    }

}
