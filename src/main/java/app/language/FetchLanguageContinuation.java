/*
 * Resume hook for LanguageRepositoryImpl.fetchLanguage. When i is called, it stores the incoming
 * value in result, sets the sign bit of label while keeping its lower bits, then calls
 * fetchLanguage again with null, 0 and this object.
 */
package app.language;

@gl.e_2(c = "net.zallerel.driver.base.repository.language.LanguageRepositoryImpl", f = "LanguageRepositoryImpl.kt", l = 26, m = "fetchLanguage")
public final class FetchLanguageContinuation extends gl.c_2 {
    public Object result;
    public int label;
    public final LanguageRepositoryImpl repository;

    public FetchLanguageContinuation(LanguageRepositoryImpl languageRepositoryImpl, gl.c_2 continuation) {
        super(continuation);
        this.repository = languageRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchLanguage(null, 0, this);
    }
}
