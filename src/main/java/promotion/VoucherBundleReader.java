/*
 * Reads the entered-voucher result from a bundle with the type-checked getSerializable overload,
 * which exists only on Android API 33 and later.
 */
package promotion;

import android.os.Bundle;

import java.io.Serializable;

import net.zallerel.driver.base.entity.VoucherData;

public final class VoucherBundleReader {

    public static Serializable getVoucher(Bundle bundle) {
        return bundle.getSerializable("PARAM_RESULT_ENTER_VOUCHER", VoucherData.Voucher.class);
    }
}
