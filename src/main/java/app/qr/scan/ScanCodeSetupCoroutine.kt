package app.qr.scan

import com.budiyev.android.codescanner.CodeScanner
import net.zallerel.driver.app.ui.common.qr.ScanFragment

/**
 * Waits on the scan view model, then calls into the code scanner.
 */
internal class ScanCodeSetupCoroutine(
    private val fragment: ScanFragment,
    private val codeScanner: CodeScanner,
) {
    suspend operator fun invoke() {
        // The scanner is not touched until the scan screen is visible.
        fragment.viewModel.awaitUiReady()

        codeScanner.startPreview()
    }
}
