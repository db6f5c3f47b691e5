package callbacks

import android.util.Log
import com.budiyev.android.codescanner.ErrorCallback

/** Logs a camera or decoder error of the QR scanner; the scan screen stays open. */
class ScannerErrorCallback : ErrorCallback {
    override fun onError(thrown: Throwable) {
        Log.e("ScannerErrorCallback", "scanner error", thrown)
    }
}
