/*
 * Contract for a language source: a language map, a list looked up by a string, and two
 * continuation-taking calls, fetchLanguage and storeLanguages, that return Object.
 */
package app.language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import languagesync.StoreLanguagesContinuation;

public interface LanguageSource {
    Map getLanguageMap();

    List getLanguages(String str);

    Object fetchLanguage(String eTag, int screen, gl.c_2 continuation);

    Object storeLanguages(ArrayList languageBeans, String source, StoreLanguagesContinuation storeLanguagesContinuation);
}
