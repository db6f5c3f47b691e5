package app.cod;

/** The fragment component as HiltBindingFragment sees it: CodFragment has no injected members. */
public interface CodFragmentInjector {
}
