package wallet

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import net.zallerel.driver.app.ui.wallet.WalletActivity

/** The top-up prompt's answer (KEY_REQUEST_OPEN_WALLET): its positive button (result code 1) opens the wallet. */
class OpenWalletResultListener(private val activity: FragmentActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getInt("PARAM_RESULT_CODE") == 1) {
            activity.startActivity(Intent(activity, WalletActivity::class.java))
        }
    }
}
