/*
 * Builds the Room database over a file named driver.db in the Robolectric application's database
 * folder, with the migration from DatabaseHolder, and checks both DAOs. One test first writes a
 * version 1 file with raw SQLite, so Room's open runs the migration on it; the other test opens an
 * empty database. Main-thread queries are allowed so that the plain DAO calls can run in the test
 * body.
 */
package net.zallerel.driver.base.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import locationdb.DatabaseHolder
import net.zallerel.driver.base.entity.AddressFavorite
import net.zallerel.driver.base.entity.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db: AppDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    private fun open(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "driver.db")
            .addMigrations(DatabaseHolder().migration)
            .allowMainThreadQueries()
            .build()
            .also { db = it }

    @Test
    fun migratesVersion1AndStoresFavorites() {
        // A version 1 file: location_table has no usageCount yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("driver.db").apply { parentFile?.mkdirs() }, null).use {
            // These tables and their keys form the version 1 schema that the migration starts
            // from.
            it.execSQL("CREATE TABLE `language` (`keyId` TEXT NOT NULL, `lang` TEXT NOT NULL, `value` TEXT NOT NULL, `screen` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`keyId`, `lang`))")
            it.execSQL("CREATE TABLE `location_table` (`placeId` TEXT NOT NULL, `latLng` TEXT NOT NULL, `address` TEXT NOT NULL, `timeAdd` INTEGER NOT NULL, PRIMARY KEY(`placeId`))")
            it.execSQL("INSERT INTO location_table VALUES (?, ?, ?, ?)", arrayOf("p1", "10.7,106.6", "Old street", 1L))
            // Setting the file's version to 1 makes Room treat it as older and migrate it, instead
            // of creating the tables.
            it.version = 1
        }
        val dao = open().getPrimaryDao()
        // The migrated row keeps its four values and gains 0 as its last field.
        assertEquals(listOf(AddressFavorite("p1", "10.7,106.6", "Old street", 1L, 0)), dao.getAllFavorites())

        val used = AddressFavorite("p2", "10.8,106.7", "New street", 2L, 5)
        runBlocking { dao.insertFavorite(used) }
        // The entry with 5 as its last field and timeAdd 2 comes before the migrated one with 0
        // and timeAdd 1.
        assertEquals(listOf("p2", "p1"), dao.getAllFavorites().map { (it as AddressFavorite).placeId })
        assertEquals(used, runBlocking { dao.findFavoriteByLatLng("10.8,106.7") })
    }

    @Test
    fun replaceLanguagesReplacesOnlyThatLanguage() {
        val dao = open().getSecondaryDao()
        runBlocking {
            dao.replaceLanguages(arrayListOf(Language("home_title", "en", "Home", "home", 1), Language("home_title", "vi", "Trang chủ", "home", 1)), "en")
            // The second call, for "en" only, must drop home_title in English and leave the
            // Vietnamese row as it was.
            dao.replaceLanguages(arrayListOf(Language("login_title", "en", "Login", "login", 2)), "en")
        }
        assertEquals(listOf("login_title"), dao.getLanguages("en").map { (it as Language).keyId })
        assertEquals(listOf("Trang chủ"), dao.getLanguages("vi").map { (it as Language).value })
    }
}
