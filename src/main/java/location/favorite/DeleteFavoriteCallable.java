/*
 * Deletes one favorite row inside a database transaction; FavoriteDao_Impl.deleteFavorite hands it
 * to Room's coroutine executor. It borrows the DAO's delete adapter statement, binds the favorite
 * to it, runs it and returns Unit.
 */
package location.favorite;

import kotlin.Unit;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteFavoriteCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final AddressFavorite favorite;

    public DeleteFavoriteCallable(FavoriteDao_Impl favoriteDao_Impl, AddressFavorite addressFavorite) {
        this.dao = favoriteDao_Impl;
        this.favorite = addressFavorite;
    }

    @Override
    public final Object call() throws Exception {
        FavoriteDao_Impl favoriteDao_Impl = this.dao;
        RoomDatabase database = favoriteDao_Impl.database;
        database.beginTransaction();
        try {
            FavoriteDeleteAdapter favoriteDeleteAdapter = favoriteDao_Impl.deleteAdapter;
            AddressFavorite favorite = this.favorite;
            // The statement is shared through the adapter. The inner finally releases it even when
            // binding or executing throws, so later callers can use it again.
            SupportSQLiteStatement statement = favoriteDeleteAdapter.acquire();
            try {
                favoriteDeleteAdapter.bind(statement, favorite);
                statement.executeUpdateDelete();
            } finally {
                favoriteDeleteAdapter.release(statement);
            }
            // Reached only after the delete has run. If anything throws first, endTransaction in
            // the outer finally rolls the change back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
