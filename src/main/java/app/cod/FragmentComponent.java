package app.cod;

/** The fragment component as HiltBaseViewFragment sees it: CodBottomSheet has no injected members. */
public interface FragmentComponent {
}
