/*
 * Reads the "RESPONSE" entry from a Bundle as a Serializable restricted to the OrderTransaction
 * type.
 */
package app.qrpayment;

import android.os.Bundle;

import java.io.Serializable;

import net.zallerel.driver.base.entity.OrderTransaction;

public final class TransactionResponseReader {

    public static Serializable getTransactionResponse(Bundle bundle) {
        return bundle.getSerializable("RESPONSE", OrderTransaction.class);
    }
}
