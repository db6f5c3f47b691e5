/*
 * Inserts or replaces one favorite inside a database transaction and returns Unit.
 * FavoriteDao_Impl.insertFavorite hands it to Room's coroutine executor.
 */
package location.favorite;

import kotlin.Unit;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import androidx.room.RoomDatabase;

public final class InsertFavoriteCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final AddressFavorite favorite;

    public InsertFavoriteCallable(FavoriteDao_Impl favoriteDao_Impl, AddressFavorite addressFavorite) {
        this.dao = favoriteDao_Impl;
        this.favorite = addressFavorite;
    }

    @Override
    public final Object call() throws Exception {
        FavoriteDao_Impl favoriteDao_Impl = this.dao;
        RoomDatabase database = favoriteDao_Impl.database;
        database.beginTransaction();
        try {
            favoriteDao_Impl.insertAdapter.insert(this.favorite);
            // Reached only if insert did not throw. Otherwise endTransaction in the finally block
            // rolls the write back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
