package app.ui.income;

/** The fragment component as IncomeFragmentBase sees it: IncomeFragment has no injected members. */
public interface IncomeFragmentComponent {
}
