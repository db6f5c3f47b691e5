package app.income;

/** The fragment component as HiltDataBindingFragment sees it: IncomeDialogFragment has no injected members. */
public interface BearingLiveDataHolder {
}
