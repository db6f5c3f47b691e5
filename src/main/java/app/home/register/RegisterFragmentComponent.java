package app.home.register;

/** The fragment component as HiltRegisterFragmentBase sees it: RegisterFragment has no injected members. */
public interface RegisterFragmentComponent {
}
