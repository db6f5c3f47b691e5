/*
 * Declares reads of language rows for one lang code, as a single list or as an observable stream,
 * and a replace of those rows.
 */
package app.language.db;

import java.util.ArrayList;

import localization.StoreLanguagesContinuation;

import lo.m0_2;

public interface LanguageDao {
    ArrayList getLanguages(String str);

    m0_2 observeLanguages(String str);

    Object replaceLanguages(ArrayList arrayList, String str, StoreLanguagesContinuation storeLanguagesContinuation);
}
