package selectmethod;

/** The fragment component as HiltInjectedFragment sees it: SelectMethodFragment has no injected members. */
public interface FragmentComponent {
}
