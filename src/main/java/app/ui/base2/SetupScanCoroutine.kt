package app.ui.base2

import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.CodeScanner
import kotlinx.coroutines.launch

internal fun ScanFragment2.setupScanCoroutine(codeScanner: CodeScanner) {
    val fragment = this@setupScanCoroutine
    // Tied to the lifecycle scope, so it is cancelled if the lifecycle ends before the UI shows.
    lifecycleScope.launch {
        fragment.viewModel.awaitUiVisibility()
        codeScanner.startPreview()
    }
}
