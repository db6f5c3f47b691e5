package app.wallet;

import java.io.Serializable;

import net.zallerel.driver.base.api.wallet.request.TopUpRequest;
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

/**
 * Every method except observeWallet takes continuationImpl as its last parameter. Its results are
 * typed Object or Serializable, so callers cast them.
 */
public interface WalletRepository {
    Object getBankingAccount(ContinuationImpl continuationImpl);

    Serializable getCurrentBalance(ContinuationImpl continuationImpl);

    Object getInfo(String str, String str2, ContinuationImpl continuationImpl);

    Object getListPaymentByWalletService(String str, int i, String str2, ContinuationImpl continuationImpl);

    Serializable getTransactionDetail(String str, ContinuationImpl continuationImpl);

    Object getTransactions(int i, int i2, ContinuationImpl continuationImpl);

    Flow observeWallet(boolean z);

    Object pay(String str, String str2, String str3, String str4, ContinuationImpl continuationImpl);

    Serializable topUpWallet(TopUpRequest topUpRequest, ContinuationImpl continuationImpl);

    Serializable withdrawWallet(WithdrawRequest withdrawRequest, ContinuationImpl continuationImpl);
}
