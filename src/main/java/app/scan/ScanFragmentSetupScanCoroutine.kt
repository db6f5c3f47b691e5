package app.scan

import com.budiyev.android.codescanner.a_2
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment

/**
 * l() runs only after awaitUiVisibility() returns.
 */
internal suspend fun ScanFragment.setupScanCoroutine(scanner: a_2) {
    viewModel.awaitUiVisibility()
    scanner.l()
}
