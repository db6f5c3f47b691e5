package app.qr.scan

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.trip.items.PermissionConstants
import app.ui4.arePermissionsGranted
import com.budiyev.android.codescanner.CodeScanner
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.common.qr.ScanFragment

/**
 * Camera permission result of the QR scan screen: the preview starts only when the camera
 * permissions are granted, checked again rather than trusting the callback flags.
 */
class ScanPermissionResult(
    private val context: Context,
    private val fragment: ScanFragment,
    private val codeScanner: CodeScanner,
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (PermissionConstants.CAMERA_PERMISSIONS.arePermissionsGranted(context)) {
            fragment.viewLifecycleOwner.lifecycleScope.launch { ScanCodeSetupCoroutine(fragment, codeScanner)() }
        }
    }
}
