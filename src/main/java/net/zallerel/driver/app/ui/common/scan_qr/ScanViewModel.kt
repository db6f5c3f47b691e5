/*
 * Open, empty view model that scan screens can extend to share BaseViewModel behavior.
 */
package net.zallerel.driver.app.ui.common.scan_qr

import app.base.viewmodel.BaseViewModel

open class ScanViewModel: BaseViewModel()
