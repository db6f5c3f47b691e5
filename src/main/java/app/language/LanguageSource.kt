/*
 * Declares the language text lookups: synchronous reads of the map and of per-language lists, plus
 * a suspend fetch and a suspend store.
 */
package app.language

import net.zallerel.driver.base.entity.Language

interface LanguageSource {
    fun getLanguageMap(): Map<String, String>

    fun getLanguages(lang: String): List<Language>

    suspend fun fetchLanguage(version: String?, orderType: Int): Map<String, String>

    suspend fun storeLanguages(data: ArrayList<Language>, lang: String)
}
