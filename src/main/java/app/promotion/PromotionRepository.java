/*
 * Contract for voucher lookups: the payment-code list returns a plain Object, while the two
 * voucher queries take four strings and return Serializable.
 */
package app.promotion;

import gl.ContinuationImpl;

import java.io.Serializable;

public interface PromotionRepository {
    Object getListPaymentCodeSupportVoucher(String str, ContinuationImpl continuationImpl);

    Serializable getListVouchers(String str, String str2, String str3, String str4, ContinuationImpl continuationImpl);

    Serializable getManualVoucher(String str, String str2, String str3, String str4, ContinuationImpl continuationImpl);
}
