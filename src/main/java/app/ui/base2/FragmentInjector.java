package app.ui.base2;

/**
 * Interface de injeção para ScanFragment2.
 */
public interface FragmentInjector {

    /**
     * Injeta as dependências de ScanFragment2.
     */
    void inject(ScanFragment2 scanFragment2);
}
