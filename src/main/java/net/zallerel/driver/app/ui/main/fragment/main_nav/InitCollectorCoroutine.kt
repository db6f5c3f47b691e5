/*
 * Collects the view model's state flow for the fragment and maps each state onto views, shared
 * prefs and map regions. collect never returns, so the function's type is Nothing. A joined state
 * stores the queue id, shows the toast, starts the queue stream and sets the map region. Idle and
 * error states hide the views and clear both the regions and the stored id. A location check
 * leaves the queue when the driver is outside the region.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.view.hideView
import app.ui4.setIfNotEqual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.navigation.startStreamAirportQueue

/**
 * Collects the view model's state and updates the toasts, the map regions and the airport queue.
 */
internal suspend fun CoroutineScope.initCollector(fragment: MainNavFragment): Nothing =
  with(fragment) {
    getViewModelOwner().stateHolder.stateFlow.collect { state ->
      when (state) {
        is MainNavViewModel.ViewState.LoadingState -> {
          binding?.toastComposeView.hideView()
          binding?.countdownComposeView.hideView()

        }

        is MainNavViewModel.ViewState.AirportJoinedState -> {
          val queueId = state.entity.queueId
          // The stored id is what the location check below tests and what StopStreamAirportQueue
          // sends in its dequeue request.
          authSharedPrefs.airportQueue = queueId
          binding?.toastComposeView?.visibility = View.VISIBLE

          // Start the stream for the joined airport queue
          lifecycleScope.launch {
            // Runs in lifecycleScope, so the stream follows the fragment's lifecycle and does not
            // block this collector.
            startStreamAirportQueue(
              fragment,
              queueId,
              state.entity.portName,
              state.entity.slot
            )
          }

          // The region list is replaced by one holding only the joined queue's region.
          mapViewModel.regions.setIfNotEqual(mutableListOf(state.region))
          showToast(state.message)
          // Launched in the receiver scope on Dispatchers.Default, off the collecting coroutine.
          launch(Dispatchers.Default) { InitLocationDelayLambda(fragment)() }
        }

        is MainNavViewModel.ViewState.IdleState -> {
          binding?.toastComposeView.hideView()
          binding?.countdownComposeView.hideView()
          mapViewModel.regions.setIfNotEqual(mutableListOf())
          authSharedPrefs.airportQueue = ""

        }

        is MainNavViewModel.ViewState.LocationCheckState -> {
          // With no known location, no check is made.
          mapViewModel.currentLocation.value?.let { location ->
            if (!isInsideRegion(location)) {
              // An empty id, as set by the idle and error branches, means there is no queue to
              // leave.
              if (authSharedPrefs.airportQueue.length > 0) {
                // Runs in viewModelScope, so the dequeue is not tied to the fragment's lifecycle.
                getViewModelOwner().viewModelScope.launch {
                  StopStreamAirportQueue(getViewModelOwner())
                }
              }
            }
          }
        }

        is MainNavViewModel.ViewState.ErrorState -> {
          binding?.toastComposeView.hideView()
          binding?.countdownComposeView.hideView()
          mapViewModel.regions.setIfNotEqual(mutableListOf())
          authSharedPrefs.airportQueue = ""
        }

        else -> {
          binding?.toastComposeView.hideView()
          binding?.countdownComposeView.hideView()

        }
      }
    }
  }
