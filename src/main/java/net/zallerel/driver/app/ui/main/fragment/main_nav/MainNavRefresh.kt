package net.zallerel.driver.app.ui.main.fragment.main_nav

/**
 * Asks the home screen to check the driver's place against the airport area: its state collector
 * (initCollector) leaves the queue when the driver is outside.
 */
fun MainNavViewModel.refresh() {
    uiState.value = MainNavViewModel.ViewState.LocationCheckState
}
