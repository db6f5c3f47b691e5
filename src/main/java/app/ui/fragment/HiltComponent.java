package app.ui.fragment;

/** The fragment component as HiltComponentFragment sees it: InputCustomerOtpDialog has no injected members. */
public interface HiltComponent {
}
