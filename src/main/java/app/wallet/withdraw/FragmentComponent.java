package app.wallet.withdraw;

/** The fragment component as InjectableFragment sees it: WithdrawFragment has no injected members. */
public interface FragmentComponent {
}
