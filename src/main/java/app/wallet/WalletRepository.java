/*
 * Declares the wallet operations: current balance, banking account, info, payment lists,
 * transactions and their detail, paying, top-up and withdrawal. Each of these takes a trailing
 * continuationImpl parameter, while observeWallet takes only a flag. The continuation classes in
 * this package call these methods again through WalletRepositoryImpl when a call resumes.
 */
package app.wallet;

import java.io.Serializable;

import net.zallerel.driver.base.api.wallet.request.TopUpRequest;
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest;

public interface WalletRepository {
    Object getBankingAccount(gl.c_2 continuationImpl);

    Serializable getCurrentBalance(gl.c_2 continuationImpl);

    Object getInfo(String str, String str2, gl.c_2 continuationImpl);

    Object getListPaymentByWalletService(String str, int i, String str2, gl.c_2 continuationImpl);

    Serializable getTransactionDetail(String str, gl.c_2 continuationImpl);

    Object getTransactions(int i, int i2, gl.c_2 continuationImpl);

    lo.e_2 observeWallet(boolean z);

    Object pay(String str, String str2, String str3, String str4, gl.c_2 continuationImpl);

    Serializable topUpWallet(TopUpRequest topUpRequest, gl.c_2 continuationImpl);

    Serializable withdrawWallet(WithdrawRequest withdrawRequest, gl.c_2 continuationImpl);
}
