package app.ui.base2

import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.CodeScanner
import kotlinx.coroutines.launch

internal fun ScanFragment2.setupScanCoroutine(codeScanner: CodeScanner) {
    val fragment = this@setupScanCoroutine
    // Tied to the view lifecycle scope, so it is cancelled if the view is destroyed before the UI shows.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewModel.awaitUiVisibility()
        codeScanner.startPreview()
    }
}
