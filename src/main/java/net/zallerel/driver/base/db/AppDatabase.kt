/*
 * Room database base type with abstract getters returning a FavoriteDao and a LanguageDao.
 */
package net.zallerel.driver.base.db

import app.language.db.LanguageDao
import androidx.room.RoomDatabase
import location.favorite.FavoriteDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPrimaryDao(): FavoriteDao

    abstract fun getSecondaryDao(): LanguageDao
}
