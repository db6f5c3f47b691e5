/*
 * Declares storage of Language rows per language code: a one-shot read, an observable Flow and a
 * suspend replace.
 */
package app.language.db

import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.Language

interface LanguageDao {
    fun getLanguages(lang: String): ArrayList<Language>

    fun observeLanguages(lang: String): Flow<List<Language>>

    suspend fun replaceLanguages(languages: ArrayList<Language>, lang: String)
}
