package net.zallerel.driver.app.ui.parking.home

import androidx.lifecycle.asFlow
import app.ui4.setIfNotEqual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

object ObserveDataLambda {
    suspend operator fun CoroutineScope.invoke(f: HomeParkingFragment) {
        // collectLatest abandons an unfinished update when a newer map state arrives, and
        // collection lasts until the calling scope is cancelled.
        f.getViewModelOwner().airportMapStateView.asFlow().collectLatest { uiState ->
            // The polygon is only shown when it has points; a missing state leaves the slots untouched.
            if (uiState != null) {
                (uiState.polygonInfo.takeIf { it.points.isNotEmpty() }
                    ?.let { arrayListOf(it) } ?: arrayListOf())
                    .let { f.zoneViewModel.regions.setIfNotEqual(it) }
            }
        }
    }
}
