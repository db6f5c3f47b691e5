package app.language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import languagesync.StoreLanguagesContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Map and List are raw types, so callers cast entries themselves.
 */
public interface LanguageSource {
    Map getLanguageMap();

    List getLanguages(String str);

    Object fetchLanguage(String eTag, int screen, ContinuationImpl continuation);

    Object storeLanguages(ArrayList languageBeans, String source, StoreLanguagesContinuation storeLanguagesContinuation);
}
