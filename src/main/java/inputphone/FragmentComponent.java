package inputphone;

/** The fragment component as PhoneFragmentBase sees it: InputPhoneFragment has no injected members. */
public interface FragmentComponent {
}
