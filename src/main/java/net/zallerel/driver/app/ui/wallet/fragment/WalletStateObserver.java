/*
 * Kotlin one-argument callback that takes a WalletViewModel.BalanceInfo and writes its balance
 * title into valueView and its balance value into titleView of the held toolbar binding, then
 * returns Unit.
 */
package net.zallerel.driver.app.ui.wallet.fragment;

import app.ui.binding3.ToolbarRecyclerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletStateObserver extends Lambda implements Function1 {
    public WalletStateObserver(ToolbarRecyclerBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        value = (WalletViewModel.BalanceInfo) value;
        binding.valueView.setText(((WalletViewModel.BalanceInfo) (value)).getBalanceTitle());
        binding.titleView.setText(((WalletViewModel.BalanceInfo) (value)).getBalanceValue());
        return Unit.INSTANCE;
    }

    public final ToolbarRecyclerBinding binding;
}
