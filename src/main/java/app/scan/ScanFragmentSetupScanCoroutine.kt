/*
 * Starts the scanner's camera preview only after the view model reports that the UI is ready.
 */
package app.scan

import com.budiyev.android.codescanner.CodeScanner
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment

internal suspend fun ScanFragment.setupScanCoroutine(scanner: CodeScanner) {
    viewModel.awaitUiReady()
    scanner.startPreview()
}
