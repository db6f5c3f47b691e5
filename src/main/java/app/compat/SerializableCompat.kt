package app.compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import net.zallerel.driver.base.entity.PaymentMethodResponse

/** Typed Bundle reads for API 33 and later (Bundle.getSerializable(key, class)). */
object SerializableCompat {

    /** The payment method sent back under "DATA" by the method selection screen. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getSerializable21(bundle: Bundle): PaymentMethodResponse? =
        bundle.getSerializable("DATA", PaymentMethodResponse::class.java)
}
