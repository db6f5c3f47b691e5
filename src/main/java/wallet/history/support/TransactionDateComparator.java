/*
 * Compares TransactionData by transactionDate, counting a null date as 0, and hands the second
 * item's date to y_2.e first. For example, a null date against 5 gives the call e(5, 0).
 */
package wallet.history.support;

import androidx.fragment.app.y_2;

import java.util.Comparator;

import net.zallerel.driver.base.entity.TransactionData;

public final class TransactionDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        Long l = ((TransactionData) obj2).transactionDate;
        long jLongValue = 0L;
        long jLongValue2 = l != null ? l.longValue() : 0L;
        Long l3 = ((TransactionData) obj).transactionDate;
        if (l3 != null) {
            jLongValue = l3.longValue();
        }

        return y_2.e(jLongValue2, jLongValue);
    }
}
