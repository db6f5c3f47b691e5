/*
 * Supplies language text as string maps from two sources, a bundled English default in the app
 * assets and a remote fetch through the API, and reads or replaces stored language lists through
 * the DAO. Both map methods throw IllegalStateException when the response carries no data, so
 * callers get a map or an exception, never null.
 */
package app.language

import android.content.Context
import app.language.db.LanguageDao
import app.prefs2.AppPreferences
import app.ui4.JsonHelpers
import com.squareup.moshi.Types
import analytics.tracking.AnalyticsLogger
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.language.LanguageApi
import net.zallerel.driver.base.entity.Language
import java.io.IOException
import java.io.InputStream

class LanguageRepositoryImpl(
    private val context: Context,
    private val languageApi: LanguageApi,
    private val languageDao: LanguageDao,
    private val sharedPrefs: AppPreferences
) : LanguageSource {
    @Suppress("UNCHECKED_CAST")
    override fun getLanguageMap(): Map<String, String> {
        val am = context.assets
        val iStream: InputStream
        val size: Int
        var result = ""

        // Reads the whole asset into one buffer sized by available(). If opening or reading fails,
        // the trace is printed and result stays empty, leaving the parser below no JSON to read.
        try {
            iStream = am.open("en_language_default.json")
            size = iStream.available()
            val buffer = ByteArray(size)
            iStream.read(buffer)
            iStream.close()
            result = String(buffer)

        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // Any parse exception is logged to analytics under "crash_tracking", with an empty message
        // when it has none, and becomes null.
        val response = try {
            JsonHelpers.moshiLazy.value.adapter<ResultResponse<Map<String, String>>>(Types.newParameterizedType(ResultResponse::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))).fromJson(result)
        } catch (e: Exception) {
            val msg = if (e.message != null) e.message else ""
            AnalyticsLogger.logAnalytics(
                "crash_tracking", Pair("error", msg)
            )
            null
        }

        // A null response and null data both end here in IllegalStateException.
        return (response?.data as Map<String, String>?) ?: throw IllegalStateException("")
    }

    override fun getLanguages(lang: String): List<Language> {
        return languageDao.getLanguages(lang)
    }

    override suspend fun fetchLanguage(
        version: String?,
        orderType: Int
    ): Map<String, String> {
        val userId = sharedPrefs.getUserId()
        // Sends the stored user id along with the caller's version and order type.
        val languages = languageApi.getLanguage(version, 0, orderType, userId)
        return languages.data ?: throw IllegalStateException("")
    }

    override suspend fun storeLanguages(data: ArrayList<Language>, lang: String) {
        languageDao.replaceLanguages(data, lang)
    }
}
