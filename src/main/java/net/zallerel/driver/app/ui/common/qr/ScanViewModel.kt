/*
 * Hilt-injectable view model for the scan screen, adding nothing beyond BaseViewModel.
 */
package net.zallerel.driver.app.ui.common.qr

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.viewmodel.BaseViewModel

@HiltViewModel
class ScanViewModel @Inject constructor() : BaseViewModel()
